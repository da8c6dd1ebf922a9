package com.garlero.riseliving.ui.common.userProfile

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through UserProfileViewModel_HiltModule; no screen of the app uses it yet.
 */
class UserProfileViewModel : ViewModel()
