package com.garlero.riseliving.ui.resident.automation.ui.openModeSettings

/** One step of a "how it works" list. */
data class HowItWorksItem(val name: String?)
