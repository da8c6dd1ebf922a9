package com.garlero.riseliving.ui.resident.valet.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ValetViewModel_HiltModule; no screen of the app uses it yet.
 */
class ValetViewModel : ViewModel()
