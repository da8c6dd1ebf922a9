/*
 * Lets the user pick at most one marketplace category in a dialog and tells the listener when the
 * choice is submitted. setListener must run before the view is created, or the last selected id is
 * not applied. When the view is ready, init wires the adapter around categoryList. It then either
 * loads the categories from the database asynchronously or, if the list survived an earlier
 * showing, reapplies the selection. Taps move the isSelected flags and lastSelectedCategoryId.
 * Submit only notifies and dismisses, which leaves the choice in the flags of the public
 * categoryList.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.databinding.FragmentMarketPlaceCategoryListBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnDBDataLoadedListener
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult
import com.garlero.riseliving.ui.base.BaseDialogFragment
import com.garlero.riseliving.ui.common.community.marketplaces.adapter.MarketPlaceCategoryAdapter
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible
import io.realm.RealmObject
import io.realm.RealmResults

class MarketPlaceCategoryFragment : BaseDialogFragment(), OnDBDataLoadedListener {

    private var binding: FragmentMarketPlaceCategoryListBinding? = null
    /**
     * This list lives as long as the fragment instance, and once it holds items, later showings
     * skip the database load.
     */
    var categoryList: ArrayList<MarketPlaceCategoryResult> = arrayListOf()
    private var listener: Listener? = null
    private var marketPlaceCategoryAdapter: MarketPlaceCategoryAdapter? = null
    /**
     * Empty means no category is selected. It is matched against item ids both on load and on
     * taps.
     */
    private var lastSelectedCategoryId = ""

    companion object {
        const val TAG = "MarketPlaceCategoryFragment"
    }

    fun setListener(
        listener: Listener,
        lastSelectedCategoryId: String
    ) {
        this.listener = listener
        this.lastSelectedCategoryId = lastSelectedCategoryId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketPlaceCategoryListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setClickListener()
    }

    private fun setClickListener() {
        binding?.tvSubmit?.setOnClickListener {
            listener?.onCategorySelect()
            dismiss()
        }
    }

    interface Listener {
        fun onCategorySelect()
    }

    private fun init() {
        initCategoryAdapter()
        getAllMarketPlaceCategory()
    }

    private fun initCategoryAdapter() {
        marketPlaceCategoryAdapter = context?.let {
            MarketPlaceCategoryAdapter(it, categoryList, object : OnItemClickListener {
                override fun onClick(position: Int) {
                    // Every flag is cleared first, so the check below depends only on
                    // lastSelectedCategoryId. Tapping row 2 while the id holds row 2's id clears
                    // the id, and tapping any other row makes that row the only selection.
                    categoryList.forEach { it.isSelected = false }
                    // Positions outside the list, such as -1, still clear every flag and refresh
                    // the list.
                    if (position >= 0 && categoryList.size > position) {
                        // lastSelectedCategoryId follows the selection. Tapping the selected
                        // category leaves it unselected and forgets the id, which turns the
                        // selection off.
                        if (!categoryList[position].isSelected
                            && lastSelectedCategoryId != categoryList[position].id) {
                            categoryList[position].isSelected =
                                !categoryList[position].isSelected
                            lastSelectedCategoryId = categoryList[position].id
                        } else {
                            lastSelectedCategoryId = ""

                        }
                    }
                    marketPlaceCategoryAdapter?.notifyDataSetChanged()
                }
            })
        }

        val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rvCategory?.adapter = marketPlaceCategoryAdapter
        binding?.rvCategory?.layoutManager = layoutManager
    }

    private fun getAllMarketPlaceCategory() {
        if (categoryList.isEmpty()) {
            // The results arrive later through onDBDataLoaded, with this fragment as the callback.
            getDbHelper().getObjectListByClassAndFieldAsync("", "", MarketPlaceCategoryResult(), this)
        } else {
            if (lastSelectedCategoryId.isNotEmpty()) {
                setSelectedCategory()
            }
        }
    }

    override fun onDBDataLoaded(realmObject: RealmResults<RealmObject>) {
        // The results are used only when every one of them is a MarketPlaceCategoryResult. A
        // single object of another type makes the size check fail, and the whole load is ignored.
        val categories = realmObject.filterIsInstance<MarketPlaceCategoryResult>()
            .takeIf { it.size == realmObject.size }
        categories?.let {
            // copyFromRealm gives unmanaged copies, so the list can be held and its flags set
            // outside a Realm transaction.
            getMRealm().copyFromRealm(it)?.let { it1 ->
                categoryList.addAll(it1)
                // Both branches refresh the adapter, since setSelectedCategory ends with
                // notifyDataSetChanged.
                if (lastSelectedCategoryId.isNotEmpty()) {
                    setSelectedCategory()
                } else {
                    marketPlaceCategoryAdapter?.notifyDataSetChanged()
                }
                // An empty result shows the no-results text in place of the list.
                if (categoryList.isEmpty()) {
                    binding?.tvNoResults?.visible()
                    binding?.rvCategory?.gone()
                } else {
                    binding?.tvNoResults?.gone()
                    binding?.rvCategory?.visible()
                }
            }
        }
    }

    private fun setSelectedCategory() {
        // If no id matches, nothing is selected, but the list is still refreshed. Flags left by
        // taps of an earlier showing that was not submitted are cleared first.
        categoryList.forEach { it.isSelected = false }
        // Only the first item with a matching id is selected, which keeps at most one selection
        // even if ids repeat.
        val result = categoryList.firstOrNull { it.id == lastSelectedCategoryId }
        result?.isSelected = true
        marketPlaceCategoryAdapter?.notifyDataSetChanged()
    }
}
