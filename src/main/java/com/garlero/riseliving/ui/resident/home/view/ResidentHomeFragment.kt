/*
 * Shows the property's quick actions in a three-column grid whose root view is a bare
 * RecyclerView. The adapter wraps the quickActions list, and each result that QuickActionViewModel
 * posts replaces the list's content before the adapter is told to redraw. A fetch runs when the
 * view is created and again whenever onBottomNavigationTabSwitch is called while the view exists.
 */
package com.garlero.riseliving.ui.resident.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.models.resident.home.property.QuickActions
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.resident.home.view.quickAction.QuickActionAdapter
import com.garlero.riseliving.ui.resident.home.viewmodel.QuickActionViewModel
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostViewModel

/**
 * The home tab's root in its smallest form: the property's quick-action tiles.
 */
class ResidentHomeFragment : BaseFragment() {

    private val residentHostViewModel: ResidentHostViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike residentHostViewModel, which is shared with the activity.
     */
    private val quickActionViewModel: QuickActionViewModel by viewModels()
    /**
     * The adapter holds this same list, so it is filled in place and never reassigned.
     */
    private val quickActions = ArrayList<QuickActions>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(context, 3) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = QuickActionAdapter(requireContext(), quickActions, dataManager, analyticsNames, residentHostViewModel)
        (view as RecyclerView).adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so an old
        // view's adapter is left alone.
        quickActionViewModel.quickActions.observe(viewLifecycleOwner) {
            quickActions.clear()
            quickActions.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // The fetch starts after the observer is attached, so its result reaches the grid.
        quickActionViewModel.getQuickActions()
    }

    override fun onBottomNavigationTabSwitch() {
        // Only refetches while a view exists to show the result.
        if (view != null) quickActionViewModel.getQuickActions()
    }

    /** The home screen starts at its top, where the header lies over it with the shadowed toolbar. */
    fun checkViewScrollBounds() {
        residentHostViewModel.observeOnToolbarHeaderUpdate().value = true
    }
}
