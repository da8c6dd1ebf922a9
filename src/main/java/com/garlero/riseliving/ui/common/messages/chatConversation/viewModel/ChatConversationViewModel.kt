package com.garlero.riseliving.ui.common.messages.chatConversation.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ChatConversationViewModel_HiltModule; no screen of the app uses it yet.
 */
class ChatConversationViewModel : ViewModel()
