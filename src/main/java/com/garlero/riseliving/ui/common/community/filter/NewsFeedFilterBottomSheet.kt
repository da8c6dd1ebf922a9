/*
 * Bottom sheet where the user picks a news feed sort order and any number of post types. It then
 * publishes the choice as a list of NewsFeedFilter entries to an activity-scoped view model. On
 * open, updateFilter rebuilds the selection from the view model's current list. initUi then builds
 * the option list, one checkbox per option, and the sort radio state from that selection. While
 * the sheet is open, the selection lives in sortByFilter and the two parallel value and name
 * lists. Submit turns it into a new filter list, and Reset publishes an empty one; both dismiss
 * the sheet.
 */
package com.garlero.riseliving.ui.common.community.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.BottomsheetNewsFeedFilterBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.isGone
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilterPostTypeFilter
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.common.community.filter.viewmodel.NewsFeedFilterViewModel
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsFeedFilterBottomSheet : Hilt_NewsFeedFilterBottomSheet() {
    private lateinit var binding: BottomsheetNewsFeedFilterBinding
    /**
     * Scoped to the hosting activity, so the list posted here outlives this sheet and reaches
     * whatever else observes that view model in the same activity.
     */
    private val newsFeedFilterViewModel: NewsFeedFilterViewModel by activityViewModels()
    /**
     * The available post-type options, rebuilt by getPostTypeFilter; each entry's isChecked flag
     * is what applyPostTypeFilter reads on submit.
     */
    private var postTypeFilterList: ArrayList<NewsFeedFilterPostTypeFilter> = arrayListOf()
    /**
     * Holds the displayed text of the chosen sort, not a code, and is matched against the sort
     * string resources; an empty value means no sort chosen.
     */
    private var sortByFilter = ""
    /**
     * Kept in step with postTypeFilterNameList: a checkbox change adds or removes the same option
     * from both, and isPostTypeSelected looks values up here.
     */
    private val postTypeFilterValueList: ArrayList<String> = arrayListOf()
    private val postTypeFilterNameList: ArrayList<String> = arrayListOf()
    /**
     * Output list, cleared and refilled on each submit or reset and then posted to the view model.
     */
    private var newsFeedFilterList: ArrayList<NewsFeedFilter> = arrayListOf()

    @Inject
    lateinit var dataManager: DataManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetNewsFeedFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initUi, because getPostTypeFilter decides each option's checked state
        // from the values this call restores.
        updateFilter()
        initUi()
        onClick()
    }

    private fun initUi() {
        // The options must exist before setPostTypeFilter can add a checkbox for each of them.
        getPostTypeFilter()
        setPostTypeFilter()
        setSortTypeFilter()
    }

    private fun onClick() {
        binding.setClickListener(
            View.OnClickListener {
                when (it.id) {
                    // The two arrows act as an accordion: opening one section closes the other and
                    // resets its arrow, and an open section's arrow is turned 180 degrees.
                    R.id.ivPostTypeArrow -> {
                        if (binding.llPostTypeFilter.isGone) {
                            binding.llPostTypeFilter.visible()
                            binding.clSortByFilter.gone()
                            binding.ivSortByArrow.rotation = 0f
                            binding.ivPostTypeArrow.rotation = 180f
                        } else {
                            binding.llPostTypeFilter.gone()
                            binding.ivPostTypeArrow.rotation = 0f
                        }
                    }
                    R.id.ivSortByArrow -> {
                        if (binding.clSortByFilter.isGone) {
                            // The summary text is hidden while the sort section is open and shown
                            // again on close, matching the visibility rule in setSortTypeFilter.
                            binding.tvSortByValue.gone()
                            binding.clSortByFilter.visible()
                            binding.llPostTypeFilter.gone()
                            binding.ivPostTypeArrow.rotation = 0f
                            binding.ivSortByArrow.rotation = 180f
                        } else {
                            binding.tvSortByValue.visible()
                            binding.clSortByFilter.gone()
                            binding.ivSortByArrow.rotation = 0f
                        }
                    }
                    R.id.tvReset -> {
                        // Clearing first lets setDefaultSortTypeFilter put back the
                        // newest-to-oldest choice in the radio group. That choice is not added to
                        // the list posted below.
                        sortByFilter = ""
                        setDefaultSortTypeFilter()
                        postTypeFilterValueList.clear()
                        postTypeFilterNameList.clear()
                        newsFeedFilterList.clear()
                        postTypeFilterList.forEach { postType ->
                            postType.isChecked = false
                        }
                        // Old checkboxes are removed before rebuilding, or each reset would append
                        // another full set of options.
                        binding.llPostTypeFilter.removeAllViews()
                        setPostTypeFilter()
                        dialog?.dismiss()
                        // An empty list is posted, so observers receive no sort entry and no
                        // post-type entries.
                        newsFeedFilterViewModel.mutableNewsFeedFilter.postValue(newsFeedFilterList)
                    }
                    R.id.tvSubmit -> {
                        newsFeedFilterList.clear()
                        // Sort entry goes first, then one entry per checked post type in option
                        // order, so the posted list always starts with at most one sort item.
                        applySortTypeFilter()
                        applyPostTypeFilter()
                        dialog?.dismiss()
                        newsFeedFilterViewModel.mutableNewsFeedFilter.postValue(newsFeedFilterList)
                    }
                    else -> {}
                }
            }
        )

        binding.rgSortBy.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            val radioButton = group!!.findViewById<RadioButton>(checkedId)
            // The chosen button's label becomes sortByFilter, so button labels must equal the sort
            // string resources compared in setSortTypeFilter and applySortTypeFilter.
            val isChecked = radioButton.isChecked
            sortByFilter = if (isChecked) radioButton.text.toString() else ""
            setSortTypeFilter()
        }
    }

    /**
     * Adds one checkbox per option to the post-type section, each starting checked or unchecked as
     * its option's isChecked says.
     */
    private fun setPostTypeFilter() {
        if (context != null) {
            postTypeFilterList.forEach { postType ->
                val postTypeCheckBox = ViewUtil.createCheckBox(
                    requireContext(),
                    postType.filterName, postType.isChecked, colorRes = R.color.blueTheme
                )

                postTypeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val item =
                        postTypeFilterList.firstOrNull { it -> it.filterName == buttonView.text }
                    if (item != null) {
                        item.isChecked = isChecked
                        // A check adds the option's value and name only when its value is not
                        // already selected; otherwise both are removed from the parallel lists,
                        // and the summary label is then refreshed.
                        if (isChecked && !isPostTypeSelected(item.filterValue)) {
                            postTypeFilterValueList.add(item.filterValue)
                            postTypeFilterNameList.add(item.filterName)
                        } else {
                            postTypeFilterValueList.remove(item.filterValue)
                            postTypeFilterNameList.remove(item.filterName)
                        }
                        setPostTypeValue()
                    }
                }
                binding.llPostTypeFilter.addView(postTypeCheckBox)
            }
        }
    }

    /**
     * Clears and refills the options in a fixed order, each with its display string and a filter
     * value, checked when that value was restored by updateFilter.
     */
    private fun getPostTypeFilter() {
        postTypeFilterList.clear()
        context?.let {
            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.community_resident_post),
                    "5787389761f925afa18240c5",
                    isChecked = isPostTypeSelected("5787389761f925afa18240c5")
                )
            )

            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.community_management_post),
                    "56a9e78bd42aba0fd731b1df",
                    isChecked = isPostTypeSelected("56a9e78bd42aba0fd731b1df")
                )
            )

            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.community_emergency_post),
                    "5787386661f925afa18240c4",
                    isChecked = isPostTypeSelected("5787386661f925afa18240c4")
                )
            )

            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.polls),
                    "56ab40b8d42aba0fd731b1e4",
                    isChecked = isPostTypeSelected("56ab40b8d42aba0fd731b1e4")
                )
            )
            // My posts is offered only when a user id is known, and the id itself is its filter
            // value, so the list holds six or seven options.
            dataManager.userId?.let { userId ->
                postTypeFilterList.add(
                    NewsFeedFilterPostTypeFilter(
                        it.resources.getString(R.string.my_posts),
                        userId,
                        isChecked = isPostTypeSelected(userId)
                    )
                )
            }

            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.my_likes),
                    "MY_LIKED_FILTER",
                    isChecked = isPostTypeSelected("MY_LIKED_FILTER")
                )
            )

            postTypeFilterList.add(
                NewsFeedFilterPostTypeFilter(
                    it.resources.getString(R.string.community_my_comment),
                    "MY_COMMENT_FILTER",
                    isChecked = isPostTypeSelected("MY_COMMENT_FILTER")
                )
            )
        }
    }

    private fun setSortTypeFilter() {
        context?.let {
            // Sort choices are recognised by comparing display text with the string resources, so
            // the result depends on the current locale's strings.
            val isNewToOld = sortByFilter == it.resources.getString(R.string.community_newest_to_oldest)
            val isOldToNew = sortByFilter == it.resources.getString(R.string.community_oldest_to_newest)
            val isMostLiked = sortByFilter == it.resources.getString(R.string.community_most_liked)

            // Setting a button here also fires the group listener. That listener writes the same
            // text back and calls this method again, which then changes nothing.
            if (isNewToOld) binding.rbNewToOld.isChecked = true
            else if (isOldToNew) binding.rbOldToNew.isChecked = true
            else if (isMostLiked) binding.rbMostLiked.isChecked = true
            else {
                binding.rbNewToOld.isChecked = false
                binding.rbOldToNew.isChecked = false
                binding.rbMostLiked.isChecked = false
            }
            binding.tvSortByValue.text = sortByFilter
            // Example: with sort "most liked" chosen and the sort section collapsed, the summary
            // shows that text; an empty choice or an open section hides it.
            binding.tvSortByValue.setVisible(sortByFilter.isNotEmpty() && binding.clSortByFilter.isGone)
        }
    }

    private fun addNewsFeedFilterItem(
        filterType: String,
        filterName: String,
        sortOrder: String = "desc",
        sortField: String = "_id",
        postFilter: String = "",
        isFilterVisible: Boolean = false
    ) {
        // Empty names are dropped, so a caller can pass an empty name to add nothing.
        if (filterName.isNotEmpty()) {
            newsFeedFilterList.add(
                NewsFeedFilter(
                    filterType = filterType,
                    filterName = filterName,
                    sortOrder = sortOrder,
                    sortField = sortField,
                    postFilter = postFilter,
                    isFilterVisible = isFilterVisible
                )
            )
        }
    }

    /**
     * Example: "oldest to newest" gives sortOrder "asc" with sortField "_id", and
     * "most liked" gives "desc" with "likes_count".
     */
    private fun applySortTypeFilter() {
        context?.let {
            if (sortByFilter == it.resources.getString(R.string.community_newest_to_oldest)) {
                addNewsFeedFilterItem(
                    "SORT_TYPE_FILTER",
                    sortByFilter,
                    "desc",
                    "_id"
                )
            } else if (sortByFilter == it.resources.getString(R.string.community_oldest_to_newest)) {
                addNewsFeedFilterItem(
                    "SORT_TYPE_FILTER",
                    sortByFilter,
                    "asc",
                    "_id"
                )
            } else if (sortByFilter == it.resources.getString(R.string.community_most_liked)) {
                addNewsFeedFilterItem(
                    "SORT_TYPE_FILTER",
                    sortByFilter,
                    "desc",
                    "likes_count"
                )
            } else {
                // The name here is empty, so addNewsFeedFilterItem adds nothing and no sort entry
                // is posted for an unrecognised or empty choice.
                addNewsFeedFilterItem(
                    "SORT_TYPE_FILTER",
                    "",
                    "desc",
                    "_id"
                )
            }
        }
    }

    private fun applyPostTypeFilter() {
        postTypeFilterList.forEach { postType ->
            if (postType.isChecked) {
                // Likes, comments and the user's own posts all become MY_POST_COMMENT_LIKE_FILTER
                // entries, and the other types become POST_BY_TYPE_FILTER entries. Every one is
                // visible, sorted by _id descending, and carries its filter value in postFilter.
                if (postType.filterValue == "MY_LIKED_FILTER" || postType.filterValue == "MY_COMMENT_FILTER") {
                    addNewsFeedFilterItem(
                        "MY_POST_COMMENT_LIKE_FILTER",
                        postType.filterName,
                        "desc",
                        "_id",
                        postType.filterValue,
                        isFilterVisible = true
                    )
                } else if (postType.filterValue == dataManager.userId) {
                    addNewsFeedFilterItem(
                        "MY_POST_COMMENT_LIKE_FILTER",
                        postType.filterName,
                        "desc",
                        "_id",
                        postType.filterValue,
                        isFilterVisible = true
                    )
                } else {
                    addNewsFeedFilterItem(
                        "POST_BY_TYPE_FILTER",
                        postType.filterName,
                        "desc",
                        "_id",
                        postType.filterValue,
                        isFilterVisible = true
                    )
                }
            }
        }
    }

    private fun isPostTypeSelected(postTypeValue: String): Boolean {
        if (postTypeFilterValueList.contains(postTypeValue)) {
            return true
        }
        return false
    }

    private fun updateFilter() {
        sortByFilter = ""
        postTypeFilterValueList.clear()
        postTypeFilterNameList.clear()
        // Rebuilds the selection from the view model's list. The SORT_TYPE_FILTER entry supplies
        // the sort text. Every other entry supplies its postFilter value, skipped when null, and
        // its name, added even when the value is null.
        newsFeedFilterViewModel.newsFeedFilterList.forEach { newsFeedFilter ->
            if (newsFeedFilter.filterType == "SORT_TYPE_FILTER") {
                sortByFilter = newsFeedFilter.filterName
            } else {
                newsFeedFilter.postFilter?.let {
                    postTypeFilterValueList.add(it)
                }
                postTypeFilterNameList.add(newsFeedFilter.filterName)
            }
        }
        // If no sort entry was found, newest-to-oldest is chosen and shown; the post-type summary
        // is then rebuilt from the restored names.
        setDefaultSortTypeFilter()
        setPostTypeValue()
    }

    private fun setPostTypeValue() {
        var filterName = ""
        postTypeFilterNameList.forEach { filter ->
            filterName = if (filterName.isEmpty()) {
                filter
            } else {
                "$filterName, $filter"
            }
        }

        // No selection shows the default string. One to six names are shown joined. Seven,
        // possible only when all options including My posts are checked, show the all string
        // instead.
        if (postTypeFilterNameList.isEmpty()) {
            binding.tvPostTypeValue.text = context?.resources?.getString(R.string.community_default)
        } else if (postTypeFilterNameList.size in 1..6) {
            binding.tvPostTypeValue.text = filterName
        } else {
            binding.tvPostTypeValue.text = context?.resources?.getString(R.string.all)
        }
    }

    private fun setDefaultSortTypeFilter() {
        // Only fills in the sort when none is set, so a restored or user-chosen sort is kept;
        // without a context the text stays empty and the radio buttons are cleared.
        if (sortByFilter.isEmpty()) {
            context?.let {
                it.resources?.let {
                    sortByFilter = it.getString(R.string.community_newest_to_oldest)
                }
            }
            setSortTypeFilter()
        }
    }

    companion object {
        const val TAG = "NewsFeedFilterBottomSheet"
    }
}
