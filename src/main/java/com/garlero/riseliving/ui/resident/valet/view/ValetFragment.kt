package com.garlero.riseliving.ui.resident.valet.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Stand-in for a screen outside the first commit: only the start its callers use. */
class ValetFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = ValetFragment().apply { arguments = bundle }
    }
}
