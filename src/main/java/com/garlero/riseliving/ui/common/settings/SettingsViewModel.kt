package com.garlero.riseliving.ui.common.settings

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SettingsViewModel_HiltModule; no screen of the app uses it yet.
 */
class SettingsViewModel : ViewModel()
