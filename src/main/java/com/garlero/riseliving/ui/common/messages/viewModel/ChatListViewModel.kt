package com.garlero.riseliving.ui.common.messages.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ChatListViewModel_HiltModule; no screen of the app uses it yet.
 */
class ChatListViewModel : ViewModel()
