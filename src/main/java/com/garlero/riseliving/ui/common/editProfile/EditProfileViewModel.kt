package com.garlero.riseliving.ui.common.editProfile

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through EditProfileViewModel_HiltModule; no screen of the app uses it yet.
 */
class EditProfileViewModel : ViewModel()
