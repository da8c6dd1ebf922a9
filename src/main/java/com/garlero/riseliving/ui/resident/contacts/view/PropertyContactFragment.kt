package com.garlero.riseliving.ui.resident.contacts.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Stand-in for a screen whose code is not in this app: only the start its callers use. */
class PropertyContactFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = PropertyContactFragment().apply { arguments = bundle }
    }
}
