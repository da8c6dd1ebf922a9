/*
 * Shows management feeds as swipeable tabs. Once the view exists, initAdapter checks dbHelper for
 * the "news" and "emrgncy" feature slugs and adds one NewsFeedListFragment page per slug found, in
 * that order. It appends a matching title to titleList at the same time, so tab i is labelled
 * titleList[i]. The back icon hands control to the activity's back handling.
 */
package com.garlero.riseliving.ui.staff.managementUpdates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentManagementUpdateBinding
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment

class ManagementUpdatesFragment : BaseFragment() {

    /**
     * Stays null if initAdapter runs with no attached context, since it is only built inside the
     * context block.
     */
    private var adapter: ManagementUpdatesPagerAdapter? = null
    private lateinit var binding: FragmentManagementUpdateBinding
    private var titleList = ArrayList<String>()

    companion object {
        fun newInstance(args: Bundle): ManagementUpdatesFragment {
            return ManagementUpdatesFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentManagementUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsScreenView(analyticsNames.staffManagementNews)
    }

    private fun initUI() {
        initAdapter()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun initAdapter() {

        context?.let { ctx ->
            adapter = ManagementUpdatesPagerAdapter(childFragmentManager, ctx)
            // Pages and titles are added in step. For example, if only "emrgncy" is present, the
            // pager has one page at index 0, titled common_emergency.
            if (dbHelper.getFeatureBySlugFromDB("news") != null) {
                // FOR NEWS FEED
                adapter?.addFragment(NewsFeedListFragment.newInstance(1, isManagementUpdates = true))
                titleList.add(getString(R.string.updates))
            }
            if (dbHelper.getFeatureBySlugFromDB("emrgncy") != null) {
                // FOR EMERGENCY FEED
                adapter?.addFragment(NewsFeedListFragment.newInstance(2, isManagementUpdates = true))
                titleList.add(getString(R.string.common_emergency))
            }

            binding.tlTabs.setTabTextColors(
                ContextCompat.getColor(ctx, R.color.inactiveTabTextColor),
                ContextCompat.getColor(ctx, R.color.activeTabTextColor)
            )
            binding.vpPager.adapter = adapter
            // Two pages at most exist here, so neighbouring feeds stay alive instead of being
            // rebuilt on each swipe.
            binding.vpPager.offscreenPageLimit = 2
            binding.tlTabs.setupWithViewPager(binding.vpPager)

            // Titles are applied after setupWithViewPager because that call creates the tabs from
            // the adapter, and the adapter supplies no page titles of its own.
            for (i in titleList.indices) {
                binding.tlTabs.getTabAt(i)?.text = titleList[i]
            }
        }
    }
}
