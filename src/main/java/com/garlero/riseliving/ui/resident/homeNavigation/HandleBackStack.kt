package com.garlero.riseliving.ui.resident.homeNavigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlero.riseliving.R

/**
 * One back stack of fragments per bottom tab, shown in the host's `frame_layout`. Each tab's root
 * fragment is added once and then only hidden and shown; screens opened on a tab are pushed on
 * top of that tab's stack and popped off it again. The host builds one instance with its
 * FragmentManager; everything else goes through the static members, keyed by the tab's menu id.
 */
class HandleBackStack(fragmentManager: FragmentManager) {

    init {
        Companion.fragmentManager = fragmentManager
    }

    interface OnBackStackUpdateCallback {
        /** The tab whose stack just changed, when it is not the active one. */
        fun OnMenuUpdate(menuId: Int)

        /** The arguments of the fragment now on top, which drive the toolbar and the tab bar. */
        fun OnBackStackUpdate(bundle: Bundle?)
    }

    companion object {
        private var fragmentManager: FragmentManager? = null
        private val menuStacks = LinkedHashMap<Int, ArrayList<Fragment>>()
        private var onBackStackUpdateCallback: OnBackStackUpdateCallback? = null

        /** The tab the user is on. */
        @JvmField
        var activeMenu: Int = 0

        /** Stack depth of the tab last counted by updateMenuStackCount. */
        @JvmField
        var menuStackCount: Int = 0

        @JvmStatic
        fun getActiveMenu(): Int = activeMenu

        @JvmStatic
        fun updateActiveMenu(menuId: Int) {
            activeMenu = menuId
        }

        @JvmStatic
        fun setOnBackStackUpdateListener(callback: OnBackStackUpdateCallback) {
            onBackStackUpdateCallback = callback
        }

        /**
         * Forgets every stack (a new host starts with none).
         */
        @JvmStatic
        fun clearBackStackHistory() {
            menuStacks.clear()
            menuStackCount = 0
        }

        /**
         * Adds the first tab's root and shows it.
         */
        @JvmStatic
        fun addHomeFragmentInTab(fragment: Fragment, tag: String, menuId: Int): Fragment? {
            addRoot(fragment, tag, menuId, false)
            return fragment
        }

        /**
         * Adds another tab's root, hidden until its tab is chosen. A tab that already has a
         * different root gets the new one in its place.
         */
        @JvmStatic
        fun addOtherFragmentInTab(fragment: Fragment?, tag: String, menuId: Int) {
            fragment ?: return
            addRoot(fragment, tag, menuId, true)
        }

        private fun addRoot(fragment: Fragment, tag: String, menuId: Int, hidden: Boolean) {
            val manager = fragmentManager ?: return
            val stack = menuStacks[menuId]
            if (stack != null && stack.firstOrNull() === fragment) return
            val transaction = manager.beginTransaction()
            stack?.forEach { if (it.isAdded || manager.fragments.contains(it)) transaction.remove(it) }
            if (!fragment.isAdded) transaction.add(R.id.frame_layout, fragment, tag)
            if (hidden) transaction.hide(fragment) else transaction.show(fragment)
            transaction.commitAllowingStateLoss()
            menuStacks[menuId] = arrayListOf(fragment)
        }

        /**
         * Pushes the fragment on the tab's stack, hiding the one below. When the tab is not the
         * active one, the host is first told to switch to it.
         */
        @JvmStatic
        fun addFragmentAndBackStack(menuId: Int, fragment: Fragment) {
            push(menuId, fragment, null)
        }

        /**
         * navigationId names the section the fragment belongs to (notifications, reservations...)
         * and becomes its tag.
         */
        @JvmStatic
        fun addFragmentAndBackStack(menuId: Int, navigationId: Int, fragment: Fragment) {
            push(menuId, fragment, navigationId.toString())
        }

        private fun push(menuId: Int, fragment: Fragment, tag: String?) {
            val manager = fragmentManager ?: return
            if (menuId != activeMenu) {
                onBackStackUpdateCallback?.OnMenuUpdate(menuId)
            }
            val stack = menuStacks.getOrPut(menuId) { arrayListOf() }
            val transaction = manager.beginTransaction()
            stack.lastOrNull()?.let { transaction.hide(it) }
            transaction.add(R.id.frame_layout, fragment, tag)
            transaction.commitAllowingStateLoss()
            stack.add(fragment)
            onBackStackUpdateCallback?.OnBackStackUpdate(fragment.arguments)
        }

        /**
         * Removes the top fragment of the tab and shows the one below it. A tab's root is never
         * popped.
         */
        @JvmStatic
        fun popFragmentBackStack(menuId: Int) {
            val manager = fragmentManager ?: return
            val stack = menuStacks[menuId] ?: return
            if (stack.size <= 1) return
            val top = stack.removeAt(stack.size - 1)
            val transaction = manager.beginTransaction()
            transaction.remove(top)
            stack.lastOrNull()?.let { transaction.show(it) }
            transaction.commitAllowingStateLoss()
        }

        /**
         * Pops everything above the tab's root; the root is shown again only on the active tab.
         */
        @JvmStatic
        fun clearBackStackOfMenu(menuId: Int) {
            val manager = fragmentManager ?: return
            val stack = menuStacks[menuId] ?: return
            if (stack.size <= 1) return
            val transaction = manager.beginTransaction()
            while (stack.size > 1) {
                transaction.remove(stack.removeAt(stack.size - 1))
            }
            if (menuId == activeMenu) transaction.show(stack[0])
            transaction.commitAllowingStateLoss()
        }

        /**
         * Hides the top fragment of the tab left and shows the top fragment of the tab chosen.
         */
        @JvmStatic
        fun handleMenuSwitch(fromMenuId: Int, toMenuId: Int) {
            val manager = fragmentManager ?: return
            if (fromMenuId == toMenuId) return
            val transaction = manager.beginTransaction()
            menuStacks[fromMenuId]?.forEach { transaction.hide(it) }
            menuStacks[toMenuId]?.lastOrNull()?.let { transaction.show(it) }
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun updateMenuStackCount(menuId: Int) {
            menuStackCount = menuStacks[menuId]?.size ?: 0
        }

        /**
         * Number of fragments on the tab's stack, root included; null for a tab without one.
         */
        @JvmStatic
        fun getFragmentStackCount(menuId: Int): Int? = menuStacks[menuId]?.size

        /**
         * The fragment at index on the tab's stack (0 = the tab's root), or null.
         */
        @JvmStatic
        fun getCurrentFragmentFromActiveStack(menuId: Int, index: Int): Fragment? =
            menuStacks[menuId]?.getOrNull(index)
    }
}
