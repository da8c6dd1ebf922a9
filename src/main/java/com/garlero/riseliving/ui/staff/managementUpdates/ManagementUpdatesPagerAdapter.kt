/*
 * Serves pager pages from a list filled through addFragment. Pages should be added before the
 * adapter is attached. Only the visible page is resumed.
 */
package com.garlero.riseliving.ui.staff.managementUpdates

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ManagementUpdatesPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragmentList = ArrayList<Fragment>()

    override fun getCount(): Int = fragmentList.size

    /**
     * Returns the same entry as getFragment. An index outside the list throws.
     */
    override fun getItem(position: Int): Fragment = fragmentList[position]

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun getFragment(position: Int): Fragment = fragmentList[position]
}
