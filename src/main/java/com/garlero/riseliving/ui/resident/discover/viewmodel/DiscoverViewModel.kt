package com.garlero.riseliving.ui.resident.discover.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through DiscoverViewModel_HiltModule; no screen of the app uses it yet.
 */
class DiscoverViewModel : ViewModel()
