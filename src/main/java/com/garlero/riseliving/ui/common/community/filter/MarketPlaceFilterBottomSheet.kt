/*
 * Shows marketplace filter choices in a bottom sheet: a sort order, category checkboxes and a
 * my-listings switch. It publishes the chosen set as a list of NewsFeedFilter objects to an
 * activity-scoped view model. When the view is created, the filters already held by the view model
 * are first read back into local state. The UI is then built from that state, and only after that
 * are the click handlers attached. Categories come from an asynchronous Realm query whose change
 * listener rebuilds the checkboxes when results arrive. Submit and reset both clear
 * marketPlaceFilterList before posting it, so each post carries a full replacement list rather
 * than a change.
 */
package com.garlero.riseliving.ui.common.community.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.BottomsheetMarketPlaceFilterBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnCacheLoadListener
import com.garlero.riseliving.isGone
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilterPostTypeFilter
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.common.community.filter.viewmodel.MarketPlaceFilterViewModel
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.visible
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmChangeListener
import io.realm.RealmResults
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MarketPlaceFilterBottomSheet : Hilt_MarketPlaceFilterBottomSheet() {

    @Inject
    lateinit var dbHelper: DBHelper

    private lateinit var binding: BottomsheetMarketPlaceFilterBinding
    /**
     * Scoped to the hosting activity, so filters posted here outlive the sheet and are read back
     * by updateFilter the next time it opens.
     */
    private val marketPlaceFilterViewModel by activityViewModels<MarketPlaceFilterViewModel>()
    /**
     * Categories shown as checkboxes, rebuilt from the database; each item's isChecked mirrors its
     * checkbox.
     */
    private var categoryFilterList = arrayListOf<NewsFeedFilterPostTypeFilter>()
    /**
     * Holds the displayed text of the chosen sort radio button, or empty for none; resource
     * strings are compared against it to pick both the radio button and the sort field.
     */
    private var sortByFilter = ""
    private var isMyListing = false
    /**
     * Values and names of the selected categories, kept side by side; names feed the summary label
     * and values decide which categories start ticked when they load.
     */
    private val categoryFilterValueList = arrayListOf<String>()
    private val categoryFilterNameList = arrayListOf<String>()
    private var marketPlaceFilterList = arrayListOf<NewsFeedFilter>()
    /**
     * Kept so onDestroyView can detach the change listener added in getCategoryFilter.
     */
    private var categoryResults: RealmResults<MarketPlaceCategoryResult>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetMarketPlaceFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateFilter must run before initUi, because the checkbox ticks and radio selection
        // built there are read from the state it restores.
        updateFilter()
        initUi()
        onClick()
    }

    private fun initUi() {
        getCategoryFilter()
        setSortTypeFilter()
    }

    private fun onClick() {
        binding.clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tvSubmit -> {
                    dialog?.dismiss()
                    // Cleared so the submitted list holds only the current selection; entries are
                    // appended in order: sort first, then categories, then my-listings.
                    marketPlaceFilterList.clear()
                    applySortTypeFilter()
                    applyPostTypeFilter()
                    applyMyListingTypeFilter()
                    marketPlaceFilterViewModel.mutableMarketPlaceFilter.postValue(marketPlaceFilterList)
                }
                R.id.tvReset -> {
                    // Reset empties the state, restores newest-to-oldest as the sort through
                    // setDefaultSortTypeFilter, unticks every category, rebuilds the checkboxes
                    // and posts an empty filter list.
                    sortByFilter = ""
                    categoryFilterValueList.clear()
                    categoryFilterNameList.clear()
                    marketPlaceFilterList.clear()
                    binding.switchMyListing.isChecked = false

                    setDefaultSortTypeFilter()
                    categoryFilterList.forEach {
                        it.isChecked = false
                    }
                    binding.llCategoryFilter.removeAllViews()
                    setCategoryFilter()
                    dialog?.dismiss()
                    marketPlaceFilterViewModel.mutableMarketPlaceFilter.postValue(marketPlaceFilterList)
                }
                R.id.ivCategoryArrow -> {
                    // Opening the category section closes the sort section, so at most one section
                    // is expanded; an arrow is rotated 180 degrees while its section is open.
                    if (binding.llCategoryFilter.isGone()) {
                        binding.llCategoryFilter.visible()
                        binding.clSortByFilter.gone()
                        binding.ivSortByArrow.rotation = 0f
                        binding.ivCategoryArrow.rotation = 180f
                    } else {
                        binding.llCategoryFilter.gone()
                        binding.ivCategoryArrow.rotation = 0f
                    }
                }

                R.id.ivSortByArrow -> {
                    // The one-line sort summary is hidden while the radio group is open and shown
                    // again when it collapses.
                    if (binding.clSortByFilter.isGone()) {
                        binding.tvSortByValue.gone()
                        binding.clSortByFilter.visible()
                        binding.llCategoryFilter.gone()
                        binding.ivCategoryArrow.rotation = 0f
                        binding.ivSortByArrow.rotation = 180f
                    } else {
                        binding.tvSortByValue.visible()
                        binding.clSortByFilter.gone()
                        binding.ivSortByArrow.rotation = 0f
                    }
                }

            }
        }

        binding.rgSortBy.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radio: RadioButton = radioGroup.findViewById(checkedId)
            // The button's label text is stored as the sort value, which setSortTypeFilter then
            // matches against the resource strings.
            sortByFilter = if (radio.isChecked) radio.text.toString() else ""
            setSortTypeFilter()
        }
    }

    private fun setCategoryFilter() {
        // Nothing is built when the fragment has no context.
        val safeContext = context ?: return
        binding.llCategoryFilter.removeAllViews()
        categoryFilterList.forEach { filter ->
            val checkBox = ViewUtil.createCheckBox(
                safeContext,
                filter.filterName,
                filter.isChecked,
                false,
                R.color.blueTheme
            )
            // The category is found by matching the checkbox text to filterName, and the first
            // category with that name is the one updated.
            checkBox.setOnCheckedChangeListener { button, onChecked ->
                val filterItem = categoryFilterList.firstOrNull { model -> model.filterName == button.text }
                filterItem?.let {
                    it.isChecked = onChecked
                    // The isPostTypeSelected check stops a value from being added twice; unticking
                    // removes both the value and the name.
                    if (onChecked && !isPostTypeSelected(it.filterValue)) {
                        categoryFilterValueList.add(it.filterValue)
                        categoryFilterNameList.add(it.filterName)
                    } else {
                        categoryFilterValueList.remove(it.filterValue)
                        categoryFilterNameList.remove(it.filterName)
                    }
                    setMarketPlaceCategoryValue()
                }
            }
            binding.llCategoryFilter.addView(checkBox)
        }
    }

    private fun getCategoryFilter() {
        categoryFilterList.clear()
        val onCacheLoadListener = object : OnCacheLoadListener<MarketPlaceCategoryResult> {
            override fun onResponse(response: List<MarketPlaceCategoryResult>) {
                // Each change delivers the whole result set, so it replaces the rows held so far.
                categoryFilterList.clear()
                response.forEach { result ->
                    categoryFilterList.add(NewsFeedFilterPostTypeFilter(result.name, result.id, isPostTypeSelected(result.id)))
                    setCategoryFilter()
                }
                // The label was set before the categories loaded, so it is set again with them.
                setMarketPlaceCategoryValue()
            }
        }

        try {
            // findAllAsync returns at once; rows reach the code only through the change listener
            // below.
            dbHelper.mRealm.where(MarketPlaceCategoryResult::class.java)
                ?.findAllAsync()
                ?.let { results ->
                    categoryResults = results
                    results.addChangeListener(object : RealmChangeListener<RealmResults<MarketPlaceCategoryResult>> {
                        override fun onChange(results: RealmResults<MarketPlaceCategoryResult>) {
                            if (results.isLoaded) {
                                val categories = ArrayList<MarketPlaceCategoryResult>()
                                for (category in results) {
                                    if (category is MarketPlaceCategoryResult) {
                                        categories.add(category)
                                    }
                                }
                                var list: List<MarketPlaceCategoryResult>? = categories
                                // If any row fails the type check, the whole delivery is dropped
                                // rather than passed on in part; for example, 5 results with 4
                                // matching gives 4 != 5, so onResponse is not called.
                                if (categories.size != results.size) {
                                    list = null
                                }
                                if (list != null) {
                                    // Results from a closed Realm are skipped.
                                    if (results.isValid) {
                                        onCacheLoadListener.onResponse(list)
                                    }
                                }
                            }

                            dbHelper.mRealm.executeTransactionAsync { }
                        }
                    })
                }
        } catch (e: Exception) {
            // On an exception from the query, the message is logged and no categories are shown.
            Timber.d("getDataList Exception ${e.message}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getCategoryFilter registers a new listener each time the view is created.
        categoryResults?.removeAllChangeListeners()
    }

    private fun setSortTypeFilter() {
        val context = context ?: return
        sortByFilter.let {
            when (it) {
                context.resources.getString(R.string.community_newest_to_oldest) -> binding.rbNewToOld.isChecked = true
                context.resources.getString(R.string.community_oldest_to_newest) -> binding.rbOldToNew.isChecked = true
                context.resources.getString(R.string.community_price_low_to_high_symbol) -> binding.rbLowToHigh.isChecked = true
                context.resources.getString(R.string.community_price_high_to_low_symbol) -> binding.rbHighToLow.isChecked = true
                else -> {
                    binding.rbNewToOld.isChecked = false
                    binding.rbOldToNew.isChecked = false
                    binding.rbLowToHigh.isChecked = false
                    binding.rbHighToLow.isChecked = false
                }
            }

            binding.tvSortByValue.text = sortByFilter
            // The summary is visible only while a sort value is set.
            binding.tvSortByValue.setVisible(sortByFilter.isNotEmpty())
        }
    }

    /**
     * Appends one entry to marketPlaceFilterList; the defaults describe an id-descending entry
     * with an empty by value and isFilterVisible false.
     */
    private fun addMarketPlaceFilterItem(
        filterMarketPlaceType: String,
        marketPlaceFilterName: String,
        order: String = "desc",
        field: String = "_id",
        by: String = "",
        isVisible: Boolean = false
    ) {
        // Entries with an empty name are skipped, so an empty sort value adds no sort entry.
        if (marketPlaceFilterName.isNotEmpty()) {
            marketPlaceFilterList.add(
                NewsFeedFilter(filterMarketPlaceType, marketPlaceFilterName, order, field, by, isFilterVisible = isVisible)
            )
        }
    }

    private fun applySortTypeFilter() {
        // Apply the filter when the user presses submit
        val context = context ?: return
        // Newest maps to _id desc, oldest to _id asc and low-to-high to price asc; any other
        // value, high-to-low included, falls to price desc, and an empty value is then dropped by
        // the empty-name check.
        when (sortByFilter) {
            context.resources.getString(R.string.community_newest_to_oldest) -> {
                addMarketPlaceFilterItem("SORT_TYPE_FILTER", sortByFilter, order = "desc", field = "_id")
            }
            context.resources.getString(R.string.community_oldest_to_newest) -> {
                addMarketPlaceFilterItem("SORT_TYPE_FILTER", sortByFilter, order = "asc", field = "_id")
            }
            context.resources.getString(R.string.community_price_low_to_high_symbol) -> {
                addMarketPlaceFilterItem("SORT_TYPE_FILTER", sortByFilter, order = "asc", field = "price")
            }
            else -> {
                addMarketPlaceFilterItem("SORT_TYPE_FILTER", sortByFilter, order = "desc", field = "price")
            }
        }
    }

    private fun applyPostTypeFilter() {
        // Adds one visible entry per ticked category, with the category id passed as by.
        categoryFilterList.forEach { filter ->
            if (filter.isChecked) {
                addMarketPlaceFilterItem(
                    "POST_BY_TYPE_FILTER",
                    filter.filterName,
                    order = "desc",
                    field = "_id",
                    by = filter.filterValue,
                    true
                )
            }
        }
    }

    private fun applyMyListingTypeFilter() {
        // The switch, not the restored isMyListing flag, decides whether the entry is added.
        isMyListing = binding.switchMyListing.isChecked
        if (binding.switchMyListing.isChecked) {
            // Without a context, no my-listings entry is added.
            context?.resources?.getString(R.string.community_my_listings_only)?.let {
                addMarketPlaceFilterItem(
                    "MY_LISTING_TYPE_FILTER",
                    it,
                    order = "asc",
                    field = "_id",
                    isVisible = true,
                )
            }
        }
    }

    private fun isPostTypeSelected(postTypeValue: String) = postTypeValue in categoryFilterValueList

    /**
     * Rebuilds local state from the view model's current filters: a my-listings entry sets the
     * flag, a sort entry restores the label, and any other type counts as a category.
     */
    private fun updateFilter() {
        sortByFilter = ""
        isMyListing = false
        categoryFilterValueList.clear()
        categoryFilterNameList.clear()
        marketPlaceFilterViewModel.marketPlaceFilterList.forEach { filter ->
            when(filter.filterType) {
                "MY_LISTING_TYPE_FILTER" -> isMyListing = true
                "SORT_TYPE_FILTER" -> sortByFilter = filter.filterName
                else -> {
                    // A category entry with a null postFilter adds its name but no value, so the
                    // two lists can differ in length.
                    filter.postFilter?.let { categoryFilterValueList.add(it) }
                    categoryFilterNameList.add(filter.filterName)
                }
            }
        }
        setMyListingFilter()
        // Falls back to newest-to-oldest only when no sort entry was restored.
        setDefaultSortTypeFilter()
        setMarketPlaceCategoryValue()
    }

    /**
     * Joins the selected names with ", ", so names Books and Toys give "Books, Toys".
     */
    private fun setMarketPlaceCategoryValue() {
        var categoryNames = ""
        for (item in categoryFilterNameList) {
            if (categoryNames.isEmpty()) {
                categoryNames = item
            } else {
                categoryNames = "$categoryNames, $item"
            }
        }
        when {
            // With no names selected, the label shows community_default.
            categoryFilterNameList.isEmpty() -> binding.tvCategoryValue.text = context?.resources?.getString(R.string.community_default)
            else -> {
                // Names are shown only when some loaded categories are left unselected; for
                // example, 2 of 5 shows the names. When all are selected, or none have loaded yet
                // (0 > 1 is false), the label shows R.string.all.
                if (categoryFilterList.size > categoryFilterNameList.size && categoryFilterNameList.size >= 1) {
                    binding.tvCategoryValue.text = categoryNames
                } else {
                    binding.tvCategoryValue.text = context?.resources?.getString(R.string.all)
                }
            }
        }
    }

    private fun setDefaultSortTypeFilter() {
        // A sort the user already chose is left as it is; only an empty value is replaced before
        // the radio group is synced.
        if (sortByFilter.isEmpty()) {
            context?.resources?.getString(R.string.community_newest_to_oldest)?.let { sortByFilter = it }
            setSortTypeFilter()
        }
    }

    private fun setMyListingFilter() {
        // The switch is set 200 ms later on the main thread, after onViewCreated has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.switchMyListing.isChecked = isMyListing
        }, 200)
    }

    companion object {
        const val TAG = "MarketPlaceFilterBottomSheet"
    }

}
