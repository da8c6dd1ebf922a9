package com.garlero.riseliving.ui.common.messages.addChat.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through AddChatViewModel_HiltModule; no screen of the app uses it yet.
 */
class AddChatViewModel : ViewModel()
