package com.garlero.riseliving.ui.resident.valet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ValetFragmentBinding

/** Stand-in for a screen whose code is not in this app: the start its callers use, showing its layout through its binding. */
class ValetFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): Fragment = ValetFragment().apply { arguments = bundle }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ValetFragmentBinding>(inflater, R.layout.valet_fragment, container, false).root
}
