package com.garlero.riseliving.ui.common.assignments.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Stand-in for a screen outside the first commit: only the start its callers use. */
class AssignmentsListFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = AssignmentsListFragment().apply { arguments = bundle }
    }
}
