/*
 * A RecyclerView adapter that shows a list of QuickActions tiles and turns a tap on a tile into
 * navigation. Each row is bound through data binding in ViewHolder. On a click the adapter logs an
 * analytics event, then switches on the item's slug to start an activity, push a fragment onto the
 * home tab's back stack through HandleBackStack, post a signal to the host view model, or open a
 * custom link in a web view. The click handler and logQuickActionEvent both index the same data
 * list. DataManager supplies the payment, reservation, support and property values the handlers
 * need.
 */
package com.garlero.riseliving.ui.resident.home.view.quickAction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ListItemQuickActionBinding
import com.garlero.riseliving.models.resident.home.property.QuickActions
import com.garlero.riseliving.network.constants.AnalyticsNames
import com.garlero.riseliving.ui.common.assignments.view.AssignmentsListFragment
import com.garlero.riseliving.ui.common.doorAccess.DoorAccessActivity
import com.garlero.riseliving.ui.common.qrScan.QRCodeActivity
import com.garlero.riseliving.ui.common.userProfile.UserProfileFragment
import com.garlero.riseliving.ui.common.webview.WebViewHelper
import com.garlero.riseliving.ui.resident.automation.ui.view.MkaListActivity
import com.garlero.riseliving.ui.resident.contacts.view.PropertyContactFragment
import com.garlero.riseliving.ui.resident.forms.FormsListActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostViewModel
import com.garlero.riseliving.ui.resident.messages.MessagesFragment
import com.garlero.riseliving.ui.resident.packages.PackageFragment
import com.garlero.riseliving.ui.resident.reservations.ReservationsFragment
import com.garlero.riseliving.ui.resident.schindler.ElevatorFragment
import com.garlero.riseliving.ui.resident.valet.view.ValetFragment
import com.garlero.riseliving.ui.resident.visitors.visitorsPager.VisitorsPagerActivity
import com.garlero.riseliving.ui.resident.workorders.WorkordersActivity
import com.garlero.riseliving.ui.staff.managementUpdates.ManagementUpdatesFragment
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.Utils

class QuickActionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{

  private lateinit var context: Context
  /**
   * The constructor replaces this empty default with the caller's list by reference, not a copy,
   * so later edits to that list show up here only after the matching notify call.
   */
  private var data = ArrayList<QuickActions>()
  private lateinit var dataManager: DataManager
  private lateinit var analyticsNames: AnalyticsNames
  private lateinit var residentHostViewModel: ResidentHostViewModel

  /**
   * Every lateinit field is assigned here, so all of them are ready before any bind or click can
   * run.
   */
  constructor(context: Context,
              data: ArrayList<QuickActions>,
              dataManager: DataManager,
              analyticsNames: AnalyticsNames,
              residentHostViewModel: ResidentHostViewModel) {
    this.context = context
    this.data = data
    this.dataManager = dataManager
    this.analyticsNames = analyticsNames
    this.residentHostViewModel = residentHostViewModel
  }

  override fun getItemCount(): Int {
    return data.size
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row view itself; the parent is passed
   * only so the layout params resolve.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val listItemQuickActionBinding =
      ListItemQuickActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(listItemQuickActionBinding)
  }

  /**
   * Only the content is taken from the bind-time position; the click listener reads
   * holder.adapterPosition when the tap happens, because the row may have moved or been removed
   * since it was bound.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val item = data[position]
    val holder = viewHolder as ViewHolder
    holder.bind(item)
    holder.itemView.setOnClickListener {
      // adapterPosition is -1 (NO_POSITION) while a row is being removed or laid out, and may
      // exceed the list after a shrink; in either case the tap is ignored.
      if (data.size > holder.adapterPosition && holder.adapterPosition >= 0) {
        val quickActionItem = data[holder.adapterPosition]
        // The tap is logged before navigating, so it is recorded even if the chosen handler leaves
        // the screen.
        logQuickActionEvent(holder.adapterPosition)
        // Fragment routes pass the same bundle keys (title, isVisibleBottomTabs, toolbarType) to
        // newInstance; activity routes pass their own flags or null. Some slugs share a target:
        // "emrgncy", "news" and "poll" all open ManagementUpdatesFragment with the same title, and
        // "property_contacts" and "cmng" share one branch.
        when (quickActionItem.slug) {
          "mob_access_key" -> BaseUtil.startActivity(context, MkaListActivity::class.java, null)
          "qrrsvt" -> BaseUtil.startActivity(context, QRCodeActivity::class.java, null)
          "assignments" ->{
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.assignments))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              AssignmentsListFragment.newInstance(bundle))
          }
          "door_access"->{ val bundle = Bundle()
            // Unlike the other routes, the title comes from the tile's own name rather than a
            // string resource.
            bundle.putString("title", quickActionItem.name)
            BaseUtil.startActivity(context, DoorAccessActivity::class.java, bundle) }
          "elevator_access" -> {
            val bundle = Bundle()
            bundle.putString("title",
              context.resources.getString(R.string.common_call_elevator))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            // This route uses the three-argument form of addFragmentAndBackStack with a second
            // navigation id, as the package, chat and reservation routes do.
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home, R.id.navigation_schindler,
              ElevatorFragment.newInstance(bundle))
          }
          "emrgncy" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.news_management_updates))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              ManagementUpdatesFragment.newInstance(bundle))
          }
          "pay" -> tapOnPayments()
          "pckg" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.packages))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              R.id.navigation_package, PackageFragment.newInstance(bundle))
          }
          "cl" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.valet))
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            bundle.putBoolean("isVisibleBottomTabs", false)
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              ValetFragment.newInstance(bundle))
          }
          "property_contacts", "cmng" -> {
            val bundle = Bundle()
            // The contacts title is resolved by BaseUtil.getPropertyContacts rather than read from
            // a fixed string resource.
            bundle.putString("title", BaseUtil.getPropertyContacts(context))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              PropertyContactFragment.newInstance(bundle))
          }
          "form" -> BaseUtil.startActivity(context, FormsListActivity::class.java, null)
          "chat" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.common_messages_title))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home, R.id.navigation_message,
              MessagesFragment.newInstance(bundle))
          }
          "news" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.news_management_updates))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              ManagementUpdatesFragment.newInstance(bundle))
          }
          "events" -> residentHostViewModel.observeOnEventQAB().postValue(true)
          "nwo" -> {
            val bundle = Bundle()
            // The flag is passed to WorkordersActivity as showCreateWorkOrder; the visitor route
            // below passes showAddNewVisitor the same way.
            bundle.putBoolean("showCreateWorkOrder", true)
            BaseUtil.startActivity(context, WorkordersActivity::class.java, bundle)
          }
          "poll" -> {
            val bundle = Bundle()
            bundle.putString("title", context.resources.getString(R.string.news_management_updates))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home,
              ManagementUpdatesFragment.newInstance(bundle))
          }
          "rsvt" -> tapOnReservations()
          "ayrsrv" -> tapOnReservations(true)
          "bgfd" -> {
            val bundle = Bundle()
            bundle.putBoolean("showAddNewVisitor", true)
            BaseUtil.startActivity(context, VisitorsPagerActivity::class.java, bundle)
          }
          "my_profile" -> {
            val bundle = Bundle()
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            // No title is set for the profile route, and isDefaultToolbarVisible is passed as
            // false.
            bundle.putBoolean("isDefaultToolbarVisible", false)
            HandleBackStack.addFragmentAndBackStack(R.id.navigation_home, UserProfileFragment.newInstance(bundle))
          }
          "contact_support" -> BaseUtil.startRiseSupport(context, dataManager)
          else -> {
            // Unknown or missing slug: custom buttons open their link in a web view
            if (quickActionItem.isCustomQuickActionButton == true &&
              !quickActionItem.link.isNullOrEmpty()) {
              WebViewHelper.openWebUrl(context, quickActionItem.link)
            }
          }
        }
      }
    }
  }

  /**
   * Holds the generated binding for one row so bind can reuse it each time the row is recycled.
   */
  class ViewHolder : RecyclerView.ViewHolder {
    private lateinit var listItemQuickActionBinding: ListItemQuickActionBinding

    constructor(listItemQuickActionBinding: ListItemQuickActionBinding) : super(listItemQuickActionBinding.root) {
      this.listItemQuickActionBinding = listItemQuickActionBinding
    }

    fun bind(quickActionItem: QuickActions) {
      listItemQuickActionBinding.quickActionItem = quickActionItem
      // executePendingBindings applies the new item at once instead of on the next frame, so the
      // row is up to date before RecyclerView measures it.
      listItemQuickActionBinding.executePendingBindings()
    }
  }

  private fun tapOnPayments() {
    // Both the custom-payment flag and the custom URL are passed through;
    // Utils.startPaymentActivity chooses between them.
    Utils.startPaymentActivity(context, dataManager.isCustomPaymentEnable, dataManager.customPaymentUrl)
  }

  /**
   * Unlike the other fragment routes, this one sets isVisibleBottomTabs to true. The title comes
   * from BaseUtil.getReservationTitle applied to dataManager.reservationTitle.
   */
  private fun tapOnReservations(accessReservation: Boolean = false) {
    val bundle = Bundle()
    bundle.putBoolean("showBooked", accessReservation)
    bundle.putString("title",
      BaseUtil.getReservationTitle(context, dataManager.reservationTitle))
    bundle.putBoolean("isVisibleBottomTabs", true)
    bundle.putString("toolbarType", "toolbarWithBackIcon")
    HandleBackStack.addFragmentAndBackStack(R.id.navigation_home, R.id.navigation_reservation,
      ReservationsFragment.newInstance(bundle))
  }

  /**
   * The bounds are checked again so a stale position cannot index past the list.
   */
  private fun logQuickActionEvent(position: Int) {
    if (data.size > position && position >= 0) {
      val bundle = Bundle()
      bundle.putInt(analyticsNames.totalShortcutAvailable, data.size)
      // The position is reported 1-based: the third tile (index 2) of eight is sent with position
      // 3 and total 8.
      bundle.putInt(analyticsNames.position, position + 1)
      bundle.putString(analyticsNames.quickActionName, data[position].name)
      // A null isCustomQuickActionButton is logged as false, because the comparison with true
      // gives false for null.
      bundle.putBoolean(analyticsNames.isCustomQuickAction, data[position].isCustomQuickActionButton == true)
      bundle.putString(analyticsNames.property, dataManager.propertyName)
      analyticsNames.sendFirebaseAnalyticsCustomEvent(analyticsNames.quickActionButtonEvent, bundle)
    }
  }

}
