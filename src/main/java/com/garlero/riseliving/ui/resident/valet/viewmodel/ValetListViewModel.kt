package com.garlero.riseliving.ui.resident.valet.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ValetListViewModel_HiltModule; no screen of the app uses it yet.
 */
class ValetListViewModel : ViewModel()
