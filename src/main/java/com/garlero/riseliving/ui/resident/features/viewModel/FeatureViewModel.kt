package com.garlero.riseliving.ui.resident.features.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through FeatureViewModel_HiltModule; no screen of the app uses it yet.
 */
class FeatureViewModel : ViewModel()
