package com.garlero.riseliving.ui.resident.contacts.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through PropertyContactViewModel_HiltModule; no screen of the app uses it yet.
 */
class PropertyContactViewModel : ViewModel()
