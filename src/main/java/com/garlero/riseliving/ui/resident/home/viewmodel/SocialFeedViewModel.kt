package com.garlero.riseliving.ui.resident.home.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SocialFeedViewModel_HiltModule; no screen of the app uses it yet.
 */
class SocialFeedViewModel : ViewModel()
