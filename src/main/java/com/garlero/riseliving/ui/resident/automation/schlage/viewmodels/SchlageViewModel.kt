package com.garlero.riseliving.ui.resident.automation.schlage.viewmodels

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SchlageViewModel_HiltModule; no screen of the app uses it yet.
 */
class SchlageViewModel : ViewModel()
