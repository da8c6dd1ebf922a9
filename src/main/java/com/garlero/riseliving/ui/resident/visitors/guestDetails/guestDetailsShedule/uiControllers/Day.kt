package com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.uiControllers

/** A weekday cell of a picker: its label and whether it is selected. */
class Day(val name: String, var isSelected: Boolean)
