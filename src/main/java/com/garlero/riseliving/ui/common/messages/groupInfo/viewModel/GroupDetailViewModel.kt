package com.garlero.riseliving.ui.common.messages.groupInfo.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through GroupDetailViewModel_HiltModule; no screen of the app uses it yet.
 */
class GroupDetailViewModel : ViewModel()
