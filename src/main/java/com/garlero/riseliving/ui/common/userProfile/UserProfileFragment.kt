package com.garlero.riseliving.ui.common.userProfile

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Stand-in for a screen whose code is not in this app: only the start its callers use. */
class UserProfileFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = UserProfileFragment().apply { arguments = bundle }
    }
}
