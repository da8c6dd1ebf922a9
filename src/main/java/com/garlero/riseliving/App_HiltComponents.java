/*
 * Declares the Dagger component tree that supplies dependencies to the app's Android classes. A
 * singleton root is built from the app's modules, with nested subcomponents for services, the
 * activity-retained scope, activities, fragments, plain views and views inside fragments. Each
 * parent reaches a child through a small module: its subcomponents attribute registers that child,
 * and its @Binds method exposes the child's Builder under the matching Hilt builder type. The
 * chains are application to service, and application to activity-retained to activity, which then
 * branches to fragment to view-with-fragment and to view. A child sees every binding of its
 * ancestors, so ViewModel modules installed at the activity-retained level are reachable from
 * activities and fragments below it.
 */
package com.garlero.riseliving;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.garlero.riseliving.di.component.AppComponent;
import com.garlero.riseliving.di.component.AppResidentComponent;
import com.garlero.riseliving.di.module.NetworkModule;
import com.garlero.riseliving.di.module.RepositoryModule;
import com.garlero.riseliving.di.module.UtilsModule;
import com.garlero.riseliving.di.module.resident.CommonModule;
import com.garlero.riseliving.di.module.resident.ConciergeRequestsModule;
import com.garlero.riseliving.di.module.resident.ReservationsModule;
import com.garlero.riseliving.di.module.staff.DetailsRequestModule;
import com.garlero.riseliving.di.module.staff.ListRequestModule;
import com.garlero.riseliving.di.module.staff.RequestModule;
import com.garlero.riseliving.network.notifications.FirebaseMessageListenerService_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseActivityNew_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseActivity_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseDialogFragment_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseFragmentNew_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseFragment_GeneratedInjector;
import com.garlero.riseliving.ui.base.BaseTransparentDialogFragment_GeneratedInjector;
import com.garlero.riseliving.ui.common.assignments.viewModel.AddAssignmentsViewModel_HiltModule;
import com.garlero.riseliving.ui.common.assignments.viewModel.AssignmentsViewModel_HiltModule;
import com.garlero.riseliving.ui.common.beacon.RiseBeaconService_GeneratedInjector;
import com.garlero.riseliving.ui.common.bottomSheet.AppUpgradeBottomSheet_GeneratedInjector;
import com.garlero.riseliving.ui.common.changePassword.ChangePasswordViewModel_HiltModule;
import com.garlero.riseliving.ui.common.change_language.ChangeLanguageViewModel_HiltModule;
import com.garlero.riseliving.ui.common.comments.viewModel.CommentListViewModel_HiltModule;
import com.garlero.riseliving.ui.common.community.filter.EventFilterBottomSheet_GeneratedInjector;
import com.garlero.riseliving.ui.common.community.filter.MarketPlaceFilterBottomSheet_GeneratedInjector;
import com.garlero.riseliving.ui.common.community.filter.NewsFeedFilterBottomSheet_GeneratedInjector;
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel_HiltModule;
import com.garlero.riseliving.ui.common.editProfile.EditProfileViewModel_HiltModule;
import com.garlero.riseliving.ui.common.events.detail.viewModel.EventDetailViewModel_HiltModule;
import com.garlero.riseliving.ui.common.events.list.viewModel.EventCacheViewModel_HiltModule;
import com.garlero.riseliving.ui.common.events.list.viewModel.EventListViewModel_HiltModule;
import com.garlero.riseliving.ui.common.messages.addChat.viewModel.AddChatViewModel_HiltModule;
import com.garlero.riseliving.ui.common.messages.chatConversation.viewModel.ChatConversationViewModel_HiltModule;
import com.garlero.riseliving.ui.common.messages.groupInfo.viewModel.GroupDetailViewModel_HiltModule;
import com.garlero.riseliving.ui.common.messages.viewModel.ChatListViewModel_HiltModule;
import com.garlero.riseliving.ui.common.receiver.BluetoothBroadCastReceiver_GeneratedInjector;
import com.garlero.riseliving.ui.common.receiver.GPSLocationReceiver_GeneratedInjector;
import com.garlero.riseliving.ui.common.reservation.newBookingDaily.viewModel.DailyAmenityViewModel_HiltModule;
import com.garlero.riseliving.ui.common.reservation.newBookingSlotBased.viewModel.SlotAmenityViewModel_HiltModule;
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel.HourlyAmenityViewModel_HiltModule;
import com.garlero.riseliving.ui.common.settings.SettingsViewModel_HiltModule;
import com.garlero.riseliving.ui.common.shared.SharedViewModel_HiltModule;
import com.garlero.riseliving.ui.common.userProfile.UserProfileViewModel_HiltModule;
import com.garlero.riseliving.ui.common.workOrderDetails.viewModel.WorkOrderDetailViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel.SaltoSvnViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.automation.schlage.viewmodels.SchlageViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.contacts.viewmodel.PropertyContactViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.discover.viewmodel.DiscoverViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.events.addEvent.viewmodel.AddEditEventViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.features.viewModel.FeatureViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.home.viewmodel.HomePageFeedViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.home.viewmodel.QuickActionViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.home.viewmodel.SocialFeedViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.home.viewmodel.WeatherViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.leaseRenewal.viewModel.OfferDetailsViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.leaseRenewal.viewModel.RenewalListViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.notifications.viewmodel.NotificationsViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.rent.viewModel.PaymentsViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.rent.viewModel.StripeViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.reservations.confirm.viewModel.ReservationConfirmViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.reservations.details.viewModel.ReservationDetailsViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.schindler.viewmodel.SchindlerViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.valet.viewmodel.ValetListViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.valet.viewmodel.ValetViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.visitors.bulkGuests.addGuestList.AddBulkGuestFragment_GeneratedInjector;
import com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.unitresident.viewmodel.UnitResidentViewModel_HiltModule;
import com.garlero.riseliving.ui.resident.visitors.guestList.AddGuestFragment_GeneratedInjector;
import com.garlero.riseliving.ui.resident.workorders.addWorkorder.viewModel.AddWorkOrderViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.common.selectUnit.viewModel.SelectUnitViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.packageDetails.PackageLocationByFragment_GeneratedInjector;
import com.garlero.riseliving.ui.staff.packageDetails.viewmodel.PackageAdditionalViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.packageDetails.viewmodel.PackageDetailViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.packagesList.viewmodel.PackageLocationViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.packagesList.viewmodel.PackageViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.reservations.reminder.ReservationsAlarmReceiver_GeneratedInjector;
import com.garlero.riseliving.ui.staff.taskManager.addTask.viewmodel.AddEditTaskViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel.CompleteTaskViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel.SharedTaskViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel.TaskListViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel.TaskDetailsViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.WorkorderManagerViewModel_HiltModule;
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel.AddEditLaborViewModel_HiltModule;
import com.garlero.riseliving.ui.util.data.DBHelper;
import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt component definitions.
 */
public final class App_HiltComponents {
  /**
   * Only the nested types are used; the private constructor keeps the outer class from being
   * instantiated.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CommonModule.class,
          ConciergeRequestsModule.class,
          DBHelper.class,
          DataManager.class,
          DetailsRequestModule.class,
          ListRequestModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          RequestModule.class,
          ReservationsModule.class,
          UtilsModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector, AppComponent, AppResidentComponent,
      BluetoothBroadCastReceiver_GeneratedInjector, GPSLocationReceiver_GeneratedInjector,
      ReservationsAlarmReceiver_GeneratedInjector, ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Unscoped child of ApplicationC with no modules of its own, so the two services it injects draw
   * only on bindings from the root. It can be created only through the builder that
   * ServiceCBuilderModule binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, RiseBeaconService_GeneratedInjector, FirebaseMessageListenerService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Extending ServiceComponentBuilder lets callers build this component through the library type
     * without naming ServiceC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ApplicationC, this module's subcomponents attribute makes ServiceC a child of the
   * root and lets Dagger supply ServiceC.Builder there.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases the library builder type to ServiceC.Builder without extra code, so a request on the
     * root for ServiceComponentBuilder yields a builder of ServiceC; without it only the concrete
     * Builder type would be bound.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Holds every ViewModel module, so those bindings are shared by all activities, fragments and
   * views below this level rather than living in the root. Two modules named
   * FeatureViewModel_HiltModule are installed, one from the resident package imported above and
   * one from the staff package written out in full, since their simple names clash.
   * ActivityCBuilderModule is listed here, which makes ActivityC a child of this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddAssignmentsViewModel_HiltModule.class,
          AddChatViewModel_HiltModule.class,
          AddEditEventViewModel_HiltModule.class,
          AddEditLaborViewModel_HiltModule.class,
          AddEditTaskViewModel_HiltModule.class,
          AddWorkOrderViewModel_HiltModule.class,
          AssignmentsViewModel_HiltModule.class,
          ChangeLanguageViewModel_HiltModule.class,
          ChangePasswordViewModel_HiltModule.class,
          ChatConversationViewModel_HiltModule.class,
          ChatListViewModel_HiltModule.class,
          CommentListViewModel_HiltModule.class,
          CompleteTaskViewModel_HiltModule.class,
          DailyAmenityViewModel_HiltModule.class,
          DiscoverViewModel_HiltModule.class,
          EditProfileViewModel_HiltModule.class,
          EventCacheViewModel_HiltModule.class,
          EventDetailViewModel_HiltModule.class,
          EventListViewModel_HiltModule.class,
          FeatureViewModel_HiltModule.class,
          com.garlero.riseliving.ui.staff.features.viewModel.FeatureViewModel_HiltModule.class,
          GroupDetailViewModel_HiltModule.class,
          HomePageFeedViewModel_HiltModule.class,
          HourlyAmenityViewModel_HiltModule.class,
          NewsFeedViewModel_HiltModule.class,
          NotificationsViewModel_HiltModule.class,
          OfferDetailsViewModel_HiltModule.class,
          PackageAdditionalViewModel_HiltModule.class,
          PackageDetailViewModel_HiltModule.class,
          PackageLocationViewModel_HiltModule.class,
          PackageViewModel_HiltModule.class,
          PaymentsViewModel_HiltModule.class,
          PropertyContactViewModel_HiltModule.class,
          QuickActionViewModel_HiltModule.class,
          RenewalListViewModel_HiltModule.class,
          ReservationConfirmViewModel_HiltModule.class,
          ReservationDetailsViewModel_HiltModule.class,
          SaltoSvnViewModel_HiltModule.class,
          SchindlerViewModel_HiltModule.class,
          SchlageViewModel_HiltModule.class,
          SelectUnitViewModel_HiltModule.class,
          SettingsViewModel_HiltModule.class,
          SharedTaskViewModel_HiltModule.class,
          SharedViewModel_HiltModule.class,
          SlotAmenityViewModel_HiltModule.class,
          SocialFeedViewModel_HiltModule.class,
          StripeViewModel_HiltModule.class,
          TaskDetailsViewModel_HiltModule.class,
          TaskListViewModel_HiltModule.class,
          UnitResidentViewModel_HiltModule.class,
          UserProfileViewModel_HiltModule.class,
          ValetListViewModel_HiltModule.class,
          ValetViewModel_HiltModule.class,
          WeatherViewModel_HiltModule.class,
          WorkOrderDetailViewModel_HiltModule.class,
          WorkorderManagerViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    // Lets this component be created through the library builder type that
    // ActivityRetainedCBuilderModule binds it to.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ApplicationC, so ActivityRetainedC is a direct child of the root and its builder
   * is injectable there.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * A request on the root for ActivityRetainedComponentBuilder resolves to this component's
     * builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC, so it sees the ViewModel bindings installed there.
   * FragmentCBuilderModule and ViewCBuilderModule attach the fragment and view subcomponents
   * beneath it. The remaining three library modules add activity-level bindings, two of them from
   * the ViewModel factory classes DefaultViewModelFactories and ViewModelFactoryModules. Its
   * injector interfaces let it inject the two base activity classes named in them.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, BaseActivityNew_GeneratedInjector, BaseActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which is how ActivityRetainedC
    // hands out builders for this component.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragment injection can use activity, retained and root bindings. It
   * injects the base fragments, dialog fragments, bottom sheets and other fragments named in its
   * interfaces. It adds fragment-level ViewModel factory bindings from the two library modules and
   * installs ViewWithFragmentCBuilderModule to attach ViewWithFragmentC below it.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, AddBulkGuestFragment_GeneratedInjector, AddGuestFragment_GeneratedInjector, BaseDialogFragment_GeneratedInjector, BaseFragmentNew_GeneratedInjector, BaseFragment_GeneratedInjector, BaseTransparentDialogFragment_GeneratedInjector, EventFilterBottomSheet_GeneratedInjector, MarketPlaceFilterBottomSheet_GeneratedInjector, NewsFeedFilterBottomSheet_GeneratedInjector, PackageLocationByFragment_GeneratedInjector, AppUpgradeBottomSheet_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Reached through FragmentComponentBuilder, bound in FragmentCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules or injector interfaces of its own, so a view inside a
   * fragment sees only bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC rather than FragmentC, so a view built from it gets activity-level bindings
   * but none of the fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * A request in ActivityRetainedC for ActivityComponentBuilder yields ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder within ActivityC's graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, not FragmentC, which is why ViewC hangs off the activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder within ActivityC's graph.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder within FragmentC's graph.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
