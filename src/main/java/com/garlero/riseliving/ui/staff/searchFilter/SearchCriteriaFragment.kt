package com.garlero.riseliving.ui.staff.searchFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.base.BaseFragment

/**
 * The staff search filter: an id field and a list of statuses to tick. Subclasses seed the
 * statuses and label the id field. Apply hands the criteria to the screen below as the fragment
 * result [SEARCH_CRITERIA] ("service_id" and the ticked titles in "statuses") and goes back.
 */
open class SearchCriteriaFragment : BaseFragment() {

    val checkBoxList = ArrayList<CheckBoxItem>()
    var adapter: SearchCheckboxAdapter? = null

    companion object {
        const val SEARCH_CRITERIA = "search_criteria"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_criteria, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.tvReset).setOnClickListener {
            view.findViewById<EditText>(R.id.etServiceId).text.clear()
            resetCheckBoxList()
        }
        view.findViewById<View>(R.id.btnApply).setOnClickListener { applyFilter() }
        initCheckboxes()
        initAdditionalFunc()
    }

    open fun initCheckboxes() {}

    open fun resetCheckBoxList() {}

    open fun initAdditionalFunc() {}

    private fun applyFilter() {
        val criteria = Bundle().apply {
            putString("service_id", requireView().findViewById<EditText>(R.id.etServiceId).text.toString().trim())
            putStringArrayList("statuses", ArrayList(checkBoxList.filter { it.checked }.map { it.title }))
        }
        parentFragmentManager.setFragmentResult(SEARCH_CRITERIA, criteria)
        activity?.onBackPressed()
    }
}
