package com.garlero.riseliving.ui.common.shared

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SharedViewModel_HiltModule; no screen of the app uses it yet.
 */
class SharedViewModel : ViewModel()
