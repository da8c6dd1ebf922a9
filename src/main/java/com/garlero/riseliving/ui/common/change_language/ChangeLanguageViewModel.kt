package com.garlero.riseliving.ui.common.change_language

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ChangeLanguageViewModel_HiltModule; no screen of the app uses it yet.
 */
class ChangeLanguageViewModel : ViewModel()
