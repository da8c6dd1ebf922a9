/*
 * Feeds a ViewPager from a list of fragments that is filled through addFragment. getItem and
 * getFragment both read that list by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the
 * visible page resumed.
 */
package com.garlero.riseliving.ui.resident.community

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceListFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment

/**
 * The community pages in the order added; each tab is titled by its page's kind.
 */
class CommunityPagerAdapter(val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Adding to this list after the pager is attached is not announced here, so the caller must
     * notify the adapter. A position past the end throws.
     */
    val fragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun getFragment(position: Int): Fragment = fragmentList[position]

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * The title is chosen by the page's class. Any other kind of fragment gets a null title.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (fragmentList[position]) {
        is NewsFeedListFragment -> context.getString(R.string.community_newsfeed)
        is MarketPlaceListFragment -> context.getString(R.string.marketplace_text)
        is EventListFragment -> context.getString(R.string.events)
        else -> null
    }
}
