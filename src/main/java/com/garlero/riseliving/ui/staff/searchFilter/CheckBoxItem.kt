package com.garlero.riseliving.ui.staff.searchFilter

/** One status of the search filter and whether it is ticked. */
class CheckBoxItem(val title: String, var checked: Boolean)
