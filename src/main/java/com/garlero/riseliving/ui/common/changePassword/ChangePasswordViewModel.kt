package com.garlero.riseliving.ui.common.changePassword

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ChangePasswordViewModel_HiltModule; no screen of the app uses it yet.
 */
class ChangePasswordViewModel : ViewModel()
