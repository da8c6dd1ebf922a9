package com.garlero.riseliving.ui.resident.messages

import android.os.Bundle
import com.garlero.riseliving.ui.base.BaseFragment

/** Stand-in for the chat list (its code is not in this app): the messages tab's root and the "chat" quick action. */
class MessagesFragment : BaseFragment() {
    /** Reloads the chat list after an incoming message; the stand-in has none to reload. */
    fun updateChats() {}

    companion object {
        fun newInstance(bundle: Bundle) = MessagesFragment().apply { arguments = bundle }
    }
}
