package com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.unitresident.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through UnitResidentViewModel_HiltModule; no screen of the app uses it yet.
 */
class UnitResidentViewModel : ViewModel()
