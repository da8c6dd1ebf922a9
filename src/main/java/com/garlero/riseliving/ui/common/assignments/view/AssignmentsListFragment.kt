package com.garlero.riseliving.ui.common.assignments.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The assignments list screen; so far only the start its callers use. */
class AssignmentsListFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = AssignmentsListFragment().apply { arguments = bundle }
    }
}
