/*
 * Translates Android layout resource ids and layout tag strings into binding objects for the data
 * binding runtime, and turns binding-variable ids back into their names. A static table maps each
 * R.layout id to a dense internal id from 1 to 137. getDataBinder looks that id up, requires the
 * root view to carry a tag, and picks one of three helper methods by splitting the internal ids
 * into blocks of 50. Each helper then accepts one exact tag string before it builds the matching
 * BindingImpl. Two holder classes, filled on first use, serve the reverse lookups: tag string to
 * R.layout id, and BR id to name.
 */
package com.garlero.riseliving;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.databinding.ActivityChatBindingImpl;
import com.garlero.riseliving.databinding.ActivityCreatePackageBindingImpl;
import com.garlero.riseliving.databinding.ActivityGroupInfoBindingImpl;
import com.garlero.riseliving.databinding.ActivityLaunchBindingImpl;
import com.garlero.riseliving.databinding.ActivityMessagesStaffBindingImpl;
import com.garlero.riseliving.databinding.ActivityNeighborsBindingImpl;
import com.garlero.riseliving.databinding.ActivityPackageDetailBindingImpl;
import com.garlero.riseliving.databinding.ActivityReservationsDetailsBindingImpl;
import com.garlero.riseliving.databinding.ActivitySelectUnitResidentBindingImpl;
import com.garlero.riseliving.databinding.ActivityStaffHostBindingImpl;
import com.garlero.riseliving.databinding.ActivityStaffMkaListBindingImpl;
import com.garlero.riseliving.databinding.ActivityWelcomeBindingImpl;
import com.garlero.riseliving.databinding.BottomSheetAttachementOptionBindingImpl;
import com.garlero.riseliving.databinding.BottomsheetEventFilterBindingImpl;
import com.garlero.riseliving.databinding.BottomsheetMarketPlaceFilterBindingImpl;
import com.garlero.riseliving.databinding.BottomsheetNewsFeedFilterBindingImpl;
import com.garlero.riseliving.databinding.CabListItemBindingImpl;
import com.garlero.riseliving.databinding.CommentPostLayoutBindingImpl;
import com.garlero.riseliving.databinding.DialogAssignmentsActionBindingImpl;
import com.garlero.riseliving.databinding.DialogCloseOrderBindingImpl;
import com.garlero.riseliving.databinding.DialogNewsFeedActionBindingImpl;
import com.garlero.riseliving.databinding.FragmentAboutAppBindingImpl;
import com.garlero.riseliving.databinding.FragmentAddAssignmentBindingImpl;
import com.garlero.riseliving.databinding.FragmentAddEditLaborBindingImpl;
import com.garlero.riseliving.databinding.FragmentAddEditTaskBindingImpl;
import com.garlero.riseliving.databinding.FragmentAddMarketPlaceBindingImpl;
import com.garlero.riseliving.databinding.FragmentAddNewsFeedBindingImpl;
import com.garlero.riseliving.databinding.FragmentAssignmentsDetailsBindingImpl;
import com.garlero.riseliving.databinding.FragmentAssignmentsListBindingImpl;
import com.garlero.riseliving.databinding.FragmentCabSelectionBindingImpl;
import com.garlero.riseliving.databinding.FragmentCallElevatorBindingImpl;
import com.garlero.riseliving.databinding.FragmentChangeLanguageBindingImpl;
import com.garlero.riseliving.databinding.FragmentChangePasswordBindingImpl;
import com.garlero.riseliving.databinding.FragmentCommunityBindingImpl;
import com.garlero.riseliving.databinding.FragmentCommunityStaffBindingImpl;
import com.garlero.riseliving.databinding.FragmentCompleteTaskBindingImpl;
import com.garlero.riseliving.databinding.FragmentDiscoverCategoryLinkBindingImpl;
import com.garlero.riseliving.databinding.FragmentDiscoverDetailBindingImpl;
import com.garlero.riseliving.databinding.FragmentDiscoverLinkBindingImpl;
import com.garlero.riseliving.databinding.FragmentEditProfileBindingImpl;
import com.garlero.riseliving.databinding.FragmentElevatorSuccessBindingImpl;
import com.garlero.riseliving.databinding.FragmentEventAttendingGuestsBindingImpl;
import com.garlero.riseliving.databinding.FragmentEventDetailsBindingImpl;
import com.garlero.riseliving.databinding.FragmentEventsBindingImpl;
import com.garlero.riseliving.databinding.FragmentFeaturesBindingImpl;
import com.garlero.riseliving.databinding.FragmentHomeDiscoverLinkBindingImpl;
import com.garlero.riseliving.databinding.FragmentLaborBindingImpl;
import com.garlero.riseliving.databinding.FragmentLargeElevatorBindingImpl;
import com.garlero.riseliving.databinding.FragmentManagementUpdateBindingImpl;
import com.garlero.riseliving.databinding.FragmentMarketPlaceCategoryListBindingImpl;
import com.garlero.riseliving.databinding.FragmentMarketPlaceChatSellerBindingImpl;
import com.garlero.riseliving.databinding.FragmentMarketPlaceDetailBindingImpl;
import com.garlero.riseliving.databinding.FragmentMarketPlaceListBindingImpl;
import com.garlero.riseliving.databinding.FragmentNewsFeedDetailBindingImpl;
import com.garlero.riseliving.databinding.FragmentNewsFeedListBindingImpl;
import com.garlero.riseliving.databinding.FragmentNotificationsBindingImpl;
import com.garlero.riseliving.databinding.FragmentPackageBindingImpl;
import com.garlero.riseliving.databinding.FragmentPackageListBindingImpl;
import com.garlero.riseliving.databinding.FragmentPackageLocationBindingImpl;
import com.garlero.riseliving.databinding.FragmentPeopleBindingImpl;
import com.garlero.riseliving.databinding.FragmentPollDetailBindingImpl;
import com.garlero.riseliving.databinding.FragmentPropertyContactBindingImpl;
import com.garlero.riseliving.databinding.FragmentResidentHomeBindingImpl;
import com.garlero.riseliving.databinding.FragmentResidentListBindingImpl;
import com.garlero.riseliving.databinding.FragmentSchlageStaffDoorBindingImpl;
import com.garlero.riseliving.databinding.FragmentSchlageStaffNearByDoorBindingImpl;
import com.garlero.riseliving.databinding.FragmentSearchBindingImpl;
import com.garlero.riseliving.databinding.FragmentSearchCriteriaBindingImpl;
import com.garlero.riseliving.databinding.FragmentSelectAssignmentCategoryBindingImpl;
import com.garlero.riseliving.databinding.FragmentSettingsBindingImpl;
import com.garlero.riseliving.databinding.FragmentSupportBindingImpl;
import com.garlero.riseliving.databinding.FragmentTaskDetailsBindingImpl;
import com.garlero.riseliving.databinding.FragmentTaskListBindingImpl;
import com.garlero.riseliving.databinding.FragmentTasksTabBindingImpl;
import com.garlero.riseliving.databinding.FragmentUnitResidentBindingImpl;
import com.garlero.riseliving.databinding.FragmentUserProfileBindingImpl;
import com.garlero.riseliving.databinding.FragmentValetDetailsBindingImpl;
import com.garlero.riseliving.databinding.FragmentWorkOrderDetailBindingImpl;
import com.garlero.riseliving.databinding.FragmentWorkOrdersStaffBindingImpl;
import com.garlero.riseliving.databinding.ItemAddAdminsBindingImpl;
import com.garlero.riseliving.databinding.ItemAssignmentsBindingImpl;
import com.garlero.riseliving.databinding.ItemChatSellerBindingImpl;
import com.garlero.riseliving.databinding.ItemEventOccurrenceBindingImpl;
import com.garlero.riseliving.databinding.ItemEventRsvpOccurrenceBindingImpl;
import com.garlero.riseliving.databinding.ItemImageBindingImpl;
import com.garlero.riseliving.databinding.ItemIncomingMessageBindingImpl;
import com.garlero.riseliving.databinding.ItemMarketPlaceCategoryBindingImpl;
import com.garlero.riseliving.databinding.ItemMarketPlaceIncomingMessageBindingImpl;
import com.garlero.riseliving.databinding.ItemMarketPlaceOutgoingMessageBindingImpl;
import com.garlero.riseliving.databinding.ItemMarketplaceListBindingImpl;
import com.garlero.riseliving.databinding.ItemNewsfeedBindingImpl;
import com.garlero.riseliving.databinding.ItemNewsfeedFilterBindingImpl;
import com.garlero.riseliving.databinding.ItemNotificationsSectionBindingImpl;
import com.garlero.riseliving.databinding.ItemOutgoingMessageBindingImpl;
import com.garlero.riseliving.databinding.ItemParticipantsBindingImpl;
import com.garlero.riseliving.databinding.ItemPeopleBindingImpl;
import com.garlero.riseliving.databinding.ItemPollAnwerBindingImpl;
import com.garlero.riseliving.databinding.ItemPollsBindingImpl;
import com.garlero.riseliving.databinding.ItemProgressLoaderBindingImpl;
import com.garlero.riseliving.databinding.ItemRecentElevatorBindingImpl;
import com.garlero.riseliving.databinding.ItemReservationQuestionLayoutBindingImpl;
import com.garlero.riseliving.databinding.ItemReservationQuestionSignatureTypeBindingImpl;
import com.garlero.riseliving.databinding.ItemResidentBindingImpl;
import com.garlero.riseliving.databinding.ItemShimmerLayoutBindingImpl;
import com.garlero.riseliving.databinding.ItemTaskBindingImpl;
import com.garlero.riseliving.databinding.ItemUserProfileOptionsBindingImpl;
import com.garlero.riseliving.databinding.ItemValetResidentBindingImpl;
import com.garlero.riseliving.databinding.LayoutCircleItemBindingImpl;
import com.garlero.riseliving.databinding.LayoutMakePostVisibleBindingImpl;
import com.garlero.riseliving.databinding.LayoutPackageSearchBindingImpl;
import com.garlero.riseliving.databinding.LayoutResidentItemBindingImpl;
import com.garlero.riseliving.databinding.LeaseOptionsBottomSheetBindingImpl;
import com.garlero.riseliving.databinding.LeaseRenewalListItemBindingImpl;
import com.garlero.riseliving.databinding.ListHomeFeedItemBindingImpl;
import com.garlero.riseliving.databinding.ListHomeWeatherItemBindingImpl;
import com.garlero.riseliving.databinding.ListItemDiscoverLinkBindingImpl;
import com.garlero.riseliving.databinding.ListItemEventBindingImpl;
import com.garlero.riseliving.databinding.ListItemFeatureBindingImpl;
import com.garlero.riseliving.databinding.ListItemGuestBindingImpl;
import com.garlero.riseliving.databinding.ListItemHeaderBindingImpl;
import com.garlero.riseliving.databinding.ListItemHomeDiscoverLinkBindingImpl;
import com.garlero.riseliving.databinding.ListItemPropertyContactBindingImpl;
import com.garlero.riseliving.databinding.ListItemQuickActionBindingImpl;
import com.garlero.riseliving.databinding.ListItemSlotDateBindingImpl;
import com.garlero.riseliving.databinding.PackageListItemBindingImpl;
import com.garlero.riseliving.databinding.RenewalListFragmentBindingImpl;
import com.garlero.riseliving.databinding.RenewalOfferDetailsFragmentBindingImpl;
import com.garlero.riseliving.databinding.RenewalOfferSummaryFragmentBindingImpl;
import com.garlero.riseliving.databinding.RentableListItemBindingImpl;
import com.garlero.riseliving.databinding.ShimmerListItemPlaceholderBindingImpl;
import com.garlero.riseliving.databinding.SlideImageBindingImpl;
import com.garlero.riseliving.databinding.SlideImageListBindingImpl;
import com.garlero.riseliving.databinding.ToolbarMenuBindingImpl;
import com.garlero.riseliving.databinding.ToolbarWithStatusBindingImpl;
import com.garlero.riseliving.databinding.ValetFragmentBindingImpl;
import com.garlero.riseliving.databinding.ViewChangeLanguageBindingImpl;
import com.garlero.riseliving.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime calls these overrides when
 * it needs a binding for a view or the name behind an id. The class keeps no instance state, only
 * static tables that are filled once during class initialization, so every instance behaves the
 * same. collectDependencies adds a second mapper from the library's base adapters, and a caller
 * that tries several mappers can move on to it whenever this class returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids run densely from 1 to 137, with no gaps and no repeats, one per layout. Zero is
     * unused and must stay unused, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads any value above zero as a known layout. A new layout needs four things:
     * a fresh value here, a put in the static block below, a case in the helper that covers its
     * block of 50, and a key in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYCHAT = 1;
    private static final int LAYOUT_ACTIVITYCREATEPACKAGE = 2;
    private static final int LAYOUT_ACTIVITYGROUPINFO = 3;
    private static final int LAYOUT_ACTIVITYLAUNCH = 4;
    private static final int LAYOUT_ACTIVITYMESSAGESSTAFF = 5;
    private static final int LAYOUT_ACTIVITYNEIGHBORS = 6;
    private static final int LAYOUT_ACTIVITYPACKAGEDETAIL = 7;
    private static final int LAYOUT_ACTIVITYRESERVATIONSDETAILS = 8;
    private static final int LAYOUT_ACTIVITYSELECTUNITRESIDENT = 9;
    private static final int LAYOUT_ACTIVITYSTAFFHOST = 10;
    private static final int LAYOUT_ACTIVITYSTAFFMKALIST = 11;
    private static final int LAYOUT_ACTIVITYWELCOME = 12;
    /**
     * The constant keeps the layout file's spelling, bottom_sheet_attachement_option, upper-cased
     * and with the underscores removed. Every constant here is named from its layout name in that
     * way, so the spelling has to match across the constant, the R.layout field, the tag literal
     * and the lookup key.
     */
    private static final int LAYOUT_BOTTOMSHEETATTACHEMENTOPTION = 13;
    private static final int LAYOUT_BOTTOMSHEETEVENTFILTER = 14;
    private static final int LAYOUT_BOTTOMSHEETMARKETPLACEFILTER = 15;
    private static final int LAYOUT_BOTTOMSHEETNEWSFEEDFILTER = 16;
    private static final int LAYOUT_CABLISTITEM = 17;
    private static final int LAYOUT_COMMENTPOSTLAYOUT = 18;
    private static final int LAYOUT_DIALOGASSIGNMENTSACTION = 19;
    private static final int LAYOUT_DIALOGCLOSEORDER = 20;
    private static final int LAYOUT_DIALOGNEWSFEEDACTION = 21;
    /**
     * Values 22 to 79 belong to the fragment layouts. The split between the first two helpers
     * falls inside this run, between 50 and 51, so fragment cases appear in both
     * internalGetViewDataBinding0 and internalGetViewDataBinding1.
     */
    private static final int LAYOUT_FRAGMENTABOUTAPP = 22;
    private static final int LAYOUT_FRAGMENTADDASSIGNMENT = 23;
    private static final int LAYOUT_FRAGMENTADDEDITLABOR = 24;
    private static final int LAYOUT_FRAGMENTADDEDITTASK = 25;
    private static final int LAYOUT_FRAGMENTADDMARKETPLACE = 26;
    private static final int LAYOUT_FRAGMENTADDNEWSFEED = 27;
    private static final int LAYOUT_FRAGMENTASSIGNMENTSDETAILS = 28;
    private static final int LAYOUT_FRAGMENTASSIGNMENTSLIST = 29;
    private static final int LAYOUT_FRAGMENTCABSELECTION = 30;
    private static final int LAYOUT_FRAGMENTCALLELEVATOR = 31;
    private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 32;
    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 33;
    private static final int LAYOUT_FRAGMENTCOMMUNITY = 34;
    private static final int LAYOUT_FRAGMENTCOMMUNITYSTAFF = 35;
    private static final int LAYOUT_FRAGMENTCOMPLETETASK = 36;
    private static final int LAYOUT_FRAGMENTDISCOVERCATEGORYLINK = 37;
    private static final int LAYOUT_FRAGMENTDISCOVERDETAIL = 38;
    private static final int LAYOUT_FRAGMENTDISCOVERLINK = 39;
    private static final int LAYOUT_FRAGMENTEDITPROFILE = 40;
    private static final int LAYOUT_FRAGMENTELEVATORSUCCESS = 41;
    private static final int LAYOUT_FRAGMENTEVENTATTENDINGGUESTS = 42;
    private static final int LAYOUT_FRAGMENTEVENTDETAILS = 43;
    private static final int LAYOUT_FRAGMENTEVENTS = 44;
    private static final int LAYOUT_FRAGMENTFEATURES = 45;
    private static final int LAYOUT_FRAGMENTHOMEDISCOVERLINK = 46;
    private static final int LAYOUT_FRAGMENTLABOR = 47;
    private static final int LAYOUT_FRAGMENTLARGEELEVATOR = 48;
    private static final int LAYOUT_FRAGMENTMANAGEMENTUPDATE = 49;
    /**
     * Value 50 is the last id in the first block: (50 - 1) / 50 = 0, so
     * fragment_market_place_category_list is served by internalGetViewDataBinding0, where it is
     * the final case. Renumbering a layout across a block edge without moving its case would send
     * it to a helper that has no case for it, and that helper would return null instead of a
     * binding.
     */
    private static final int LAYOUT_FRAGMENTMARKETPLACECATEGORYLIST = 50;
    /**
     * Value 51 opens the second block. (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
     * which starts with this layout's case.
     */
    private static final int LAYOUT_FRAGMENTMARKETPLACECHATSELLER = 51;
    private static final int LAYOUT_FRAGMENTMARKETPLACEDETAIL = 52;
    private static final int LAYOUT_FRAGMENTMARKETPLACELIST = 53;
    private static final int LAYOUT_FRAGMENTNEWSFEEDDETAIL = 54;
    private static final int LAYOUT_FRAGMENTNEWSFEEDLIST = 55;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 56;
    private static final int LAYOUT_FRAGMENTPACKAGE = 57;
    private static final int LAYOUT_FRAGMENTPACKAGELIST = 58;
    private static final int LAYOUT_FRAGMENTPACKAGELOCATION = 59;
    private static final int LAYOUT_FRAGMENTPEOPLE = 60;
    private static final int LAYOUT_FRAGMENTPOLLDETAIL = 61;
    private static final int LAYOUT_FRAGMENTPROPERTYCONTACT = 62;
    private static final int LAYOUT_FRAGMENTRESIDENTHOME = 63;
    private static final int LAYOUT_FRAGMENTRESIDENTLIST = 64;
    private static final int LAYOUT_FRAGMENTSCHLAGESTAFFDOOR = 65;
    private static final int LAYOUT_FRAGMENTSCHLAGESTAFFNEARBYDOOR = 66;
    private static final int LAYOUT_FRAGMENTSEARCH = 67;
    private static final int LAYOUT_FRAGMENTSEARCHCRITERIA = 68;
    private static final int LAYOUT_FRAGMENTSELECTASSIGNMENTCATEGORY = 69;
    private static final int LAYOUT_FRAGMENTSETTINGS = 70;
    private static final int LAYOUT_FRAGMENTSUPPORT = 71;
    private static final int LAYOUT_FRAGMENTTASKDETAILS = 72;
    private static final int LAYOUT_FRAGMENTTASKLIST = 73;
    private static final int LAYOUT_FRAGMENTTASKSTAB = 74;
    private static final int LAYOUT_FRAGMENTUNITRESIDENT = 75;
    private static final int LAYOUT_FRAGMENTUSERPROFILE = 76;
    private static final int LAYOUT_FRAGMENTVALETDETAILS = 77;
    private static final int LAYOUT_FRAGMENTWORKORDERDETAIL = 78;
    private static final int LAYOUT_FRAGMENTWORKORDERSSTAFF = 79;
    /**
     * Values 80 to 107 belong to the item layouts. Ids 80 to 100 fall in block 1 and ids 101 to
     * 107 fall in block 2, so item cases are spread over two helpers.
     */
    private static final int LAYOUT_ITEMADDADMINS = 80;
    private static final int LAYOUT_ITEMASSIGNMENTS = 81;
    private static final int LAYOUT_ITEMCHATSELLER = 82;
    private static final int LAYOUT_ITEMEVENTOCCURRENCE = 83;
    private static final int LAYOUT_ITEMEVENTRSVPOCCURRENCE = 84;
    private static final int LAYOUT_ITEMIMAGE = 85;
    private static final int LAYOUT_ITEMINCOMINGMESSAGE = 86;
    private static final int LAYOUT_ITEMMARKETPLACECATEGORY = 87;
    private static final int LAYOUT_ITEMMARKETPLACEINCOMINGMESSAGE = 88;
    /**
     * Declared before LAYOUT_ITEMMARKETPLACEOUTGOINGMESSAGE although its value is one higher. The
     * constants are declared in the order of their names, where ITEMMARKETPLACELIST sorts before
     * ITEMMARKETPLACEOUTGOINGMESSAGE. The values follow the order of the layout names, where
     * item_market_place_outgoing_message sorts first because '_' precedes 'p'. Only the values
     * matter to the lookup and the switches. Both 89 and 90 give (id - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMMARKETPLACELIST = 90;
    private static final int LAYOUT_ITEMMARKETPLACEOUTGOINGMESSAGE = 89;
    private static final int LAYOUT_ITEMNEWSFEED = 91;
    private static final int LAYOUT_ITEMNEWSFEEDFILTER = 92;
    private static final int LAYOUT_ITEMNOTIFICATIONSSECTION = 93;
    private static final int LAYOUT_ITEMOUTGOINGMESSAGE = 94;
    private static final int LAYOUT_ITEMPARTICIPANTS = 95;
    private static final int LAYOUT_ITEMPEOPLE = 96;
    private static final int LAYOUT_ITEMPOLLANWER = 97;
    private static final int LAYOUT_ITEMPOLLS = 98;
    private static final int LAYOUT_ITEMPROGRESSLOADER = 99;
    /**
     * Value 100 closes the second block, since (100 - 1) / 50 = 1. The next value, 101, gives 100
     * / 50 = 2 and so opens the block served by internalGetViewDataBinding2.
     */
    private static final int LAYOUT_ITEMRECENTELEVATOR = 100;
    private static final int LAYOUT_ITEMRESERVATIONQUESTIONLAYOUT = 101;
    private static final int LAYOUT_ITEMRESERVATIONQUESTIONSIGNATURETYPE = 102;
    private static final int LAYOUT_ITEMRESIDENT = 103;
    private static final int LAYOUT_ITEMSHIMMERLAYOUT = 104;
    private static final int LAYOUT_ITEMTASK = 105;
    private static final int LAYOUT_ITEMUSERPROFILEOPTIONS = 106;
    private static final int LAYOUT_ITEMVALETRESIDENT = 107;
    /**
     * Values from 108 up cover the remaining layout, lease, list, renewal, slide, toolbar and view
     * layouts. All of them fall in block 2.
     */
    private static final int LAYOUT_LAYOUTCIRCLEITEM = 108;
    private static final int LAYOUT_LAYOUTMAKEPOSTVISIBLE = 109;
    private static final int LAYOUT_LAYOUTPACKAGESEARCH = 110;
    private static final int LAYOUT_LAYOUTRESIDENTITEM = 111;
    private static final int LAYOUT_LEASEOPTIONSBOTTOMSHEET = 112;
    private static final int LAYOUT_LEASERENEWALLISTITEM = 113;
    private static final int LAYOUT_LISTHOMEFEEDITEM = 114;
    private static final int LAYOUT_LISTHOMEWEATHERITEM = 115;
    private static final int LAYOUT_LISTITEMDISCOVERLINK = 116;
    private static final int LAYOUT_LISTITEMEVENT = 117;
    private static final int LAYOUT_LISTITEMFEATURE = 118;
    private static final int LAYOUT_LISTITEMGUEST = 119;
    private static final int LAYOUT_LISTITEMHEADER = 120;
    private static final int LAYOUT_LISTITEMHOMEDISCOVERLINK = 121;
    private static final int LAYOUT_LISTITEMPROPERTYCONTACT = 122;
    private static final int LAYOUT_LISTITEMQUICKACTION = 123;
    private static final int LAYOUT_LISTITEMSLOTDATE = 124;
    private static final int LAYOUT_PACKAGELISTITEM = 125;
    private static final int LAYOUT_RENEWALLISTFRAGMENT = 126;
    private static final int LAYOUT_RENEWALOFFERDETAILSFRAGMENT = 127;
    private static final int LAYOUT_RENEWALOFFERSUMMARYFRAGMENT = 128;
    private static final int LAYOUT_RENTABLELISTITEM = 129;
    private static final int LAYOUT_SHIMMERLISTITEMPLACEHOLDER = 130;
    private static final int LAYOUT_SLIDEIMAGE = 131;
    private static final int LAYOUT_SLIDEIMAGELIST = 132;
    private static final int LAYOUT_TOOLBARMENU = 133;
    private static final int LAYOUT_TOOLBARWITHSTATUS = 134;
    private static final int LAYOUT_VALETFRAGMENT = 135;
    private static final int LAYOUT_VIEWCHANGELANGUAGE = 136;
    /**
     * The highest internal id, and (137 - 1) / 50 = 2 places it in the last helper. With 137
     * constants in all, it also equals the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP
     * and to the HashMap in InnerLayoutIdLookup. Those capacities are only sizing hints, so adding
     * a layout without raising them still works, and the containers simply grow.
     */
    private static final int LAYOUT_VIEWEMPTY = 137;

    /**
     * Maps an R.layout resource id to the internal id above. SparseIntArray stores primitive int
     * pairs in sorted arrays and finds keys by binary search, so each lookup takes about
     * log2(137), near 8, comparisons and no boxing. A key that was never put returns 0, which
     * getDataBinder treats as an unknown layout. The field is private, and the shown code only
     * reads it after the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

    static {
        // Runs once, when the class is initialized, so the table is complete before any override
        // can read it. Each R.layout id must appear exactly once, because a second put for the
        // same key would replace the first value and route that layout to another case. The values
        // rise with the alphabetical order of the layout names. SparseIntArray keeps its keys
        // sorted by itself, so the insertion order does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_package, LAYOUT_ACTIVITYCREATEPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages_staff, LAYOUT_ACTIVITYMESSAGESSTAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_neighbors, LAYOUT_ACTIVITYNEIGHBORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_detail, LAYOUT_ACTIVITYPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservations_details, LAYOUT_ACTIVITYRESERVATIONSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_unit_resident, LAYOUT_ACTIVITYSELECTUNITRESIDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_host, LAYOUT_ACTIVITYSTAFFHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_mka_list, LAYOUT_ACTIVITYSTAFFMKALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_attachement_option, LAYOUT_BOTTOMSHEETATTACHEMENTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_event_filter, LAYOUT_BOTTOMSHEETEVENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_market_place_filter, LAYOUT_BOTTOMSHEETMARKETPLACEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_news_feed_filter, LAYOUT_BOTTOMSHEETNEWSFEEDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cab_list_item, LAYOUT_CABLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_post_layout, LAYOUT_COMMENTPOSTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_assignments_action, LAYOUT_DIALOGASSIGNMENTSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_order, LAYOUT_DIALOGCLOSEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_news_feed_action, LAYOUT_DIALOGNEWSFEEDACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_assignment, LAYOUT_FRAGMENTADDASSIGNMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_edit_labor, LAYOUT_FRAGMENTADDEDITLABOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_edit_task, LAYOUT_FRAGMENTADDEDITTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_market_place, LAYOUT_FRAGMENTADDMARKETPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_news_feed, LAYOUT_FRAGMENTADDNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignments_details, LAYOUT_FRAGMENTASSIGNMENTSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignments_list, LAYOUT_FRAGMENTASSIGNMENTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cab_selection, LAYOUT_FRAGMENTCABSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_elevator, LAYOUT_FRAGMENTCALLELEVATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_staff, LAYOUT_FRAGMENTCOMMUNITYSTAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_task, LAYOUT_FRAGMENTCOMPLETETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_category_link, LAYOUT_FRAGMENTDISCOVERCATEGORYLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_detail, LAYOUT_FRAGMENTDISCOVERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_link, LAYOUT_FRAGMENTDISCOVERLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevator_success, LAYOUT_FRAGMENTELEVATORSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_attending_guests, LAYOUT_FRAGMENTEVENTATTENDINGGUESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_details, LAYOUT_FRAGMENTEVENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_features, LAYOUT_FRAGMENTFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discover_link, LAYOUT_FRAGMENTHOMEDISCOVERLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_labor, LAYOUT_FRAGMENTLABOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_large_elevator, LAYOUT_FRAGMENTLARGEELEVATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_management_update, LAYOUT_FRAGMENTMANAGEMENTUPDATE);
        // fragment_market_place_category_list receives 50, the last id that (id - 1) / 50 sends to
        // internalGetViewDataBinding0. The very next put starts the second helper's range.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_place_category_list, LAYOUT_FRAGMENTMARKETPLACECATEGORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_place_chat_seller, LAYOUT_FRAGMENTMARKETPLACECHATSELLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_place_detail, LAYOUT_FRAGMENTMARKETPLACEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_place_list, LAYOUT_FRAGMENTMARKETPLACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed_detail, LAYOUT_FRAGMENTNEWSFEEDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed_list, LAYOUT_FRAGMENTNEWSFEEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package, LAYOUT_FRAGMENTPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_list, LAYOUT_FRAGMENTPACKAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_location, LAYOUT_FRAGMENTPACKAGELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people, LAYOUT_FRAGMENTPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poll_detail, LAYOUT_FRAGMENTPOLLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_contact, LAYOUT_FRAGMENTPROPERTYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_home, LAYOUT_FRAGMENTRESIDENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_list, LAYOUT_FRAGMENTRESIDENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schlage_staff_door, LAYOUT_FRAGMENTSCHLAGESTAFFDOOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schlage_staff_near_by_door, LAYOUT_FRAGMENTSCHLAGESTAFFNEARBYDOOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_criteria, LAYOUT_FRAGMENTSEARCHCRITERIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_assignment_category, LAYOUT_FRAGMENTSELECTASSIGNMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_details, LAYOUT_FRAGMENTTASKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_tab, LAYOUT_FRAGMENTTASKSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_resident, LAYOUT_FRAGMENTUNITRESIDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_valet_details, LAYOUT_FRAGMENTVALETDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_order_detail, LAYOUT_FRAGMENTWORKORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_orders_staff, LAYOUT_FRAGMENTWORKORDERSSTAFF);
        // item_add_admins receives 80. Since (80 - 1) / 50 = 1, it is resolved by
        // internalGetViewDataBinding1 like every entry from 51 to 100, even though the entries
        // switch from fragment to item layouts at this point.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_admins, LAYOUT_ITEMADDADMINS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignments, LAYOUT_ITEMASSIGNMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_seller, LAYOUT_ITEMCHATSELLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_occurrence, LAYOUT_ITEMEVENTOCCURRENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_rsvp_occurrence, LAYOUT_ITEMEVENTRSVPOCCURRENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_message, LAYOUT_ITEMINCOMINGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_place_category, LAYOUT_ITEMMARKETPLACECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_place_incoming_message, LAYOUT_ITEMMARKETPLACEINCOMINGMESSAGE);
        // This put stores 89 and the next one stores 90, so here the puts follow the ascending
        // values, the reverse of the order in which the two constants are declared.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_place_outgoing_message, LAYOUT_ITEMMARKETPLACEOUTGOINGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marketplace_list, LAYOUT_ITEMMARKETPLACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsfeed, LAYOUT_ITEMNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsfeed_filter, LAYOUT_ITEMNEWSFEEDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications_section, LAYOUT_ITEMNOTIFICATIONSSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outgoing_message, LAYOUT_ITEMOUTGOINGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participants, LAYOUT_ITEMPARTICIPANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_people, LAYOUT_ITEMPEOPLE);
        // item_poll_anwer keeps its spelling from the layout name. The R.layout field, the tag
        // string checked in internalGetViewDataBinding1 and the key in InnerLayoutIdLookup all use
        // this spelling, so changing it in one place only would break the match.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poll_anwer, LAYOUT_ITEMPOLLANWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_polls, LAYOUT_ITEMPOLLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress_loader, LAYOUT_ITEMPROGRESSLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_elevator, LAYOUT_ITEMRECENTELEVATOR);
        // item_reservation_question_layout receives 101, the first id that (id - 1) / 50 sends to
        // internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_question_layout, LAYOUT_ITEMRESERVATIONQUESTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_question_signature_type, LAYOUT_ITEMRESERVATIONQUESTIONSIGNATURETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resident, LAYOUT_ITEMRESIDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_layout, LAYOUT_ITEMSHIMMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_options, LAYOUT_ITEMUSERPROFILEOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_valet_resident, LAYOUT_ITEMVALETRESIDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_item, LAYOUT_LAYOUTCIRCLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_make_post_visible, LAYOUT_LAYOUTMAKEPOSTVISIBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_search, LAYOUT_LAYOUTPACKAGESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_resident_item, LAYOUT_LAYOUTRESIDENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lease_options_bottom_sheet, LAYOUT_LEASEOPTIONSBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lease_renewal_list_item, LAYOUT_LEASERENEWALLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_home_feed_item, LAYOUT_LISTHOMEFEEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_home_weather_item, LAYOUT_LISTHOMEWEATHERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_discover_link, LAYOUT_LISTITEMDISCOVERLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feature, LAYOUT_LISTITEMFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_guest, LAYOUT_LISTITEMGUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_discover_link, LAYOUT_LISTITEMHOMEDISCOVERLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_property_contact, LAYOUT_LISTITEMPROPERTYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quick_action, LAYOUT_LISTITEMQUICKACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_slot_date, LAYOUT_LISTITEMSLOTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_list_item, LAYOUT_PACKAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.renewal_list_fragment, LAYOUT_RENEWALLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.renewal_offer_details_fragment, LAYOUT_RENEWALOFFERDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.renewal_offer_summary_fragment, LAYOUT_RENEWALOFFERSUMMARYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rentable_list_item, LAYOUT_RENTABLELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_list_item_placeholder, LAYOUT_SHIMMERLISTITEMPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_image, LAYOUT_SLIDEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_image_list, LAYOUT_SLIDEIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_menu, LAYOUT_TOOLBARMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_status, LAYOUT_TOOLBARWITHSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valet_fragment, LAYOUT_VALETFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_language, LAYOUT_VIEWCHANGELANGUAGE);
        // view_empty receives 137, the largest id. After this put the table holds 137 entries, no
        // more than the capacity it was created with, so the backing arrays did not have to grow
        // while it was filled.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    }

    /**
     * Returns a new binding for a single root view, or null when layoutId is not one of the 137
     * layouts in the table. For a known layout it throws RuntimeException when the view has no
     * tag. The chosen helper then throws IllegalArgumentException when the tag differs from the
     * one string it expects. The tag's presence is checked here and its content in the helper.
     * Every call that succeeds builds a new binding object, and none is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Converts the resource id to the dense internal id. For any id that the static block
        // never put, such as a layout outside this table, SparseIntArray.get yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive values are real internal ids. A result of 0 skips the tag check and falls
        // through to return null without touching the view.
        if (localizedLayoutId > 0) {
            // The tag is read once and handed to the helper, which compares it with the expected
            // string. The view itself must not be null, since getTag is called on it directly.
            final Object tag = view.getTag();
            // A null tag leaves nothing to compare against the expected layout string. For a
            // layout that is in the table, this throws rather than returning null, so the caller
            // does not mistake the view for an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of 50 internal layout ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Internal ids 1 to 50 give block 0. For example, LAYOUT_ACTIVITYCHAT, which is 1,
                // gives (1 - 1) / 50 = 0, and LAYOUT_FRAGMENTMARKETPLACECATEGORYLIST, which is 50,
                // gives 49 / 50 = 0 by integer division.
                case 0:
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                // Ids 51 to 100 give block 1: 51 yields 50 / 50 = 1, and 100 yields 99 / 50 = 1.
                case 1:
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                // Ids 101 to 137 give block 2: 101 yields 100 / 50 = 2, and 137 yields 136 / 50 =
                // 2. No block 3 exists, so an id of 151 or more would find no case here and reach
                // the final return null.
                case 2:
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for an unknown layout id, or for a block number that no case covers. The null is
        // how this method reports that it cannot build the binding.
        return null;
    }

    /**
     * The variant for a root given as several views. For a null or empty array it returns null
     * before any lookup. For a layout in the table it only checks that the first view has a tag,
     * throwing RuntimeException if it does not, and then returns null just as it does for an
     * unknown layout. No binding object is constructed on any path of this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below. Without this check a null array would throw
        // NullPointerException and an empty array would throw ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same resource-to-internal lookup as in the single-view variant, where 0 again means
        // the layout is not in the table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and the other elements of the array are
            // never read. A null element at index 0 would throw NullPointerException from getTag.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that does not throw, whether or not the layout is known.
        return null;
    }

    /**
     * Resolves a tag string of the form the helpers expect back to its R.layout id, and returns 0
     * for a null or unrecognised tag. Round trip: getLayoutId("layout/view_empty_0") returns
     * R.layout.view_empty. Passing that to getDataBinder maps it to 137, then to block 136 / 50 =
     * 2, and internalGetViewDataBinding2 builds a ViewEmptyBindingImpl if the view carries that
     * same tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, before InnerLayoutIdLookup is touched, so a null tag never
        // causes that holder class to be initialized.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys initializes that holder class and fills
        // all 137 entries once, and later calls only read the map. Matching is exact and
        // case-sensitive, so "layout/view_empty" without the _0 suffix finds nothing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, because unboxing a null Integer would throw
        // NullPointerException. A missing key therefore maps to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding variable for its BR id, reading from InnerBrLookup, whose
     * first use fills its table. SparseArray.get gives null for any id outside 0 to 56, so an
     * unknown id yields null rather than an exception. For example, 28 gives "item" and 0 gives
     * "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The looked-up value is returned as it is, and no default name is substituted when the
        // lookup misses.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers to consult alongside this one. Each call creates a new list and a
     * new mapper object, so the caller owns the returned list and can change it without affecting
     * later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single entry added below, so the ArrayList never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written fully qualified because this mapper has the same simple name,
        // DataBinderMapperImpl, as the enclosing class. Importing it would clash with the class
        // being declared in this file.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles internal ids 1 to 50, from activity_chat through
     * fragment_market_place_category_list. Every case follows one pattern: if the tag equals the
     * single expected string, it returns a new binding for the view, and otherwise it throws
     * IllegalArgumentException naming the layout and the received tag. equals is called on the
     * string literal, not on tag, so a tag that is not a String simply fails the comparison
     * instead of throwing ClassCastException.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Internal id 1. The expected tag ends in _0, and any other string, even
            // "layout/activity_chat", is rejected by the throw below rather than given a binding.
            case LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBindingImpl(component, view);
                }
                // Throwing here instead of returning null means a view whose tag names another
                // layout is never reported as an unknown layout. The message carries the received
                // tag for diagnosis.
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATEPACKAGE: {
                if ("layout/activity_create_package_0".equals(tag)) {
                    return new ActivityCreatePackageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_package is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGROUPINFO: {
                if ("layout/activity_group_info_0".equals(tag)) {
                    return new ActivityGroupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLAUNCH: {
                if ("layout/activity_launch_0".equals(tag)) {
                    return new ActivityLaunchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMESSAGESSTAFF: {
                if ("layout/activity_messages_staff_0".equals(tag)) {
                    return new ActivityMessagesStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_messages_staff is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYNEIGHBORS: {
                if ("layout/activity_neighbors_0".equals(tag)) {
                    return new ActivityNeighborsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_neighbors is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPACKAGEDETAIL: {
                if ("layout/activity_package_detail_0".equals(tag)) {
                    return new ActivityPackageDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRESERVATIONSDETAILS: {
                if ("layout/activity_reservations_details_0".equals(tag)) {
                    return new ActivityReservationsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reservations_details is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELECTUNITRESIDENT: {
                if ("layout/activity_select_unit_resident_0".equals(tag)) {
                    return new ActivitySelectUnitResidentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_unit_resident is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTAFFHOST: {
                if ("layout/activity_staff_host_0".equals(tag)) {
                    return new ActivityStaffHostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_host is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTAFFMKALIST: {
                if ("layout/activity_staff_mka_list_0".equals(tag)) {
                    return new ActivityStaffMkaListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_mka_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWELCOME: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // The tag literal, the constant and the class name all keep the spelling attachement,
            // matching the R.layout field and the InnerLayoutIdLookup key. Changing the spelling
            // in only one of these places would make getDataBinder throw for this layout.
            case LAYOUT_BOTTOMSHEETATTACHEMENTOPTION: {
                if ("layout/bottom_sheet_attachement_option_0".equals(tag)) {
                    return new BottomSheetAttachementOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_attachement_option is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETEVENTFILTER: {
                if ("layout/bottomsheet_event_filter_0".equals(tag)) {
                    return new BottomsheetEventFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_event_filter is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETMARKETPLACEFILTER: {
                if ("layout/bottomsheet_market_place_filter_0".equals(tag)) {
                    return new BottomsheetMarketPlaceFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_market_place_filter is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETNEWSFEEDFILTER: {
                if ("layout/bottomsheet_news_feed_filter_0".equals(tag)) {
                    return new BottomsheetNewsFeedFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_news_feed_filter is invalid. Received: " + tag);
            }
            case LAYOUT_CABLISTITEM: {
                if ("layout/cab_list_item_0".equals(tag)) {
                    return new CabListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cab_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_COMMENTPOSTLAYOUT: {
                if ("layout/comment_post_layout_0".equals(tag)) {
                    return new CommentPostLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for comment_post_layout is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGASSIGNMENTSACTION: {
                if ("layout/dialog_assignments_action_0".equals(tag)) {
                    return new DialogAssignmentsActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_assignments_action is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCLOSEORDER: {
                if ("layout/dialog_close_order_0".equals(tag)) {
                    return new DialogCloseOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_close_order is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGNEWSFEEDACTION: {
                if ("layout/dialog_news_feed_action_0".equals(tag)) {
                    return new DialogNewsFeedActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_news_feed_action is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTABOUTAPP: {
                if ("layout/fragment_about_app_0".equals(tag)) {
                    return new FragmentAboutAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDASSIGNMENT: {
                if ("layout/fragment_add_assignment_0".equals(tag)) {
                    return new FragmentAddAssignmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_assignment is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDEDITLABOR: {
                if ("layout/fragment_add_edit_labor_0".equals(tag)) {
                    return new FragmentAddEditLaborBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_labor is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDEDITTASK: {
                if ("layout/fragment_add_edit_task_0".equals(tag)) {
                    return new FragmentAddEditTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_task is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDMARKETPLACE: {
                if ("layout/fragment_add_market_place_0".equals(tag)) {
                    return new FragmentAddMarketPlaceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_market_place is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDNEWSFEED: {
                if ("layout/fragment_add_news_feed_0".equals(tag)) {
                    return new FragmentAddNewsFeedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_news_feed is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTASSIGNMENTSDETAILS: {
                if ("layout/fragment_assignments_details_0".equals(tag)) {
                    return new FragmentAssignmentsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assignments_details is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTASSIGNMENTSLIST: {
                if ("layout/fragment_assignments_list_0".equals(tag)) {
                    return new FragmentAssignmentsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assignments_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCABSELECTION: {
                if ("layout/fragment_cab_selection_0".equals(tag)) {
                    return new FragmentCabSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cab_selection is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCALLELEVATOR: {
                if ("layout/fragment_call_elevator_0".equals(tag)) {
                    return new FragmentCallElevatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_elevator is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCHANGELANGUAGE: {
                if ("layout/fragment_change_language_0".equals(tag)) {
                    return new FragmentChangeLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCHANGEPASSWORD: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new FragmentChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOMMUNITY: {
                if ("layout/fragment_community_0".equals(tag)) {
                    return new FragmentCommunityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOMMUNITYSTAFF: {
                if ("layout/fragment_community_staff_0".equals(tag)) {
                    return new FragmentCommunityStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_community_staff is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCOMPLETETASK: {
                if ("layout/fragment_complete_task_0".equals(tag)) {
                    return new FragmentCompleteTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_complete_task is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDISCOVERCATEGORYLINK: {
                if ("layout/fragment_discover_category_link_0".equals(tag)) {
                    return new FragmentDiscoverCategoryLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover_category_link is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDISCOVERDETAIL: {
                if ("layout/fragment_discover_detail_0".equals(tag)) {
                    return new FragmentDiscoverDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDISCOVERLINK: {
                if ("layout/fragment_discover_link_0".equals(tag)) {
                    return new FragmentDiscoverLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover_link is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTEDITPROFILE: {
                if ("layout/fragment_edit_profile_0".equals(tag)) {
                    return new FragmentEditProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTELEVATORSUCCESS: {
                if ("layout/fragment_elevator_success_0".equals(tag)) {
                    return new FragmentElevatorSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_elevator_success is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTEVENTATTENDINGGUESTS: {
                if ("layout/fragment_event_attending_guests_0".equals(tag)) {
                    return new FragmentEventAttendingGuestsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_attending_guests is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTEVENTDETAILS: {
                if ("layout/fragment_event_details_0".equals(tag)) {
                    return new FragmentEventDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTEVENTS: {
                if ("layout/fragment_events_0".equals(tag)) {
                    return new FragmentEventsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFEATURES: {
                if ("layout/fragment_features_0".equals(tag)) {
                    return new FragmentFeaturesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOMEDISCOVERLINK: {
                if ("layout/fragment_home_discover_link_0".equals(tag)) {
                    return new FragmentHomeDiscoverLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_discover_link is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLABOR: {
                if ("layout/fragment_labor_0".equals(tag)) {
                    return new FragmentLaborBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_labor is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLARGEELEVATOR: {
                if ("layout/fragment_large_elevator_0".equals(tag)) {
                    return new FragmentLargeElevatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_large_elevator is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMANAGEMENTUPDATE: {
                if ("layout/fragment_management_update_0".equals(tag)) {
                    return new FragmentManagementUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_management_update is invalid. Received: " + tag);
            }
            // Internal id 50, the last case in this helper. Its neighbour, id 51, is handled by
            // internalGetViewDataBinding1, so the adjacent market place fragment cases sit in
            // different methods.
            case LAYOUT_FRAGMENTMARKETPLACECATEGORYLIST: {
                if ("layout/fragment_market_place_category_list_0".equals(tag)) {
                    return new FragmentMarketPlaceCategoryListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_place_category_list is invalid. Received: " + tag);
            }
        }
        // Reached only for an internal id outside 1 to 50. getDataBinder never passes such an id
        // here, because its block switch sends it to another helper or to none.
        return null;
    }

    /**
     * Handles internal ids 51 to 100, from fragment_market_place_chat_seller through
     * item_recent_elevator, with the same check-then-construct pattern as
     * internalGetViewDataBinding0. Each binding receives the component argument passed on
     * unchanged from getDataBinder, together with the view whose tag was checked.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Internal id 51, the first case of this block, since (51 - 1) / 50 = 1.
            case LAYOUT_FRAGMENTMARKETPLACECHATSELLER: {
                if ("layout/fragment_market_place_chat_seller_0".equals(tag)) {
                    return new FragmentMarketPlaceChatSellerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_place_chat_seller is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMARKETPLACEDETAIL: {
                if ("layout/fragment_market_place_detail_0".equals(tag)) {
                    return new FragmentMarketPlaceDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_place_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMARKETPLACELIST: {
                if ("layout/fragment_market_place_list_0".equals(tag)) {
                    return new FragmentMarketPlaceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_place_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNEWSFEEDDETAIL: {
                if ("layout/fragment_news_feed_detail_0".equals(tag)) {
                    return new FragmentNewsFeedDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_feed_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNEWSFEEDLIST: {
                if ("layout/fragment_news_feed_list_0".equals(tag)) {
                    return new FragmentNewsFeedListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_feed_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNOTIFICATIONS: {
                if ("layout/fragment_notifications_0".equals(tag)) {
                    return new FragmentNotificationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPACKAGE: {
                if ("layout/fragment_package_0".equals(tag)) {
                    return new FragmentPackageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_package is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPACKAGELIST: {
                if ("layout/fragment_package_list_0".equals(tag)) {
                    return new FragmentPackageListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_package_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPACKAGELOCATION: {
                if ("layout/fragment_package_location_0".equals(tag)) {
                    return new FragmentPackageLocationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_package_location is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPEOPLE: {
                if ("layout/fragment_people_0".equals(tag)) {
                    return new FragmentPeopleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPOLLDETAIL: {
                if ("layout/fragment_poll_detail_0".equals(tag)) {
                    return new FragmentPollDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_poll_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPROPERTYCONTACT: {
                if ("layout/fragment_property_contact_0".equals(tag)) {
                    return new FragmentPropertyContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_property_contact is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRESIDENTHOME: {
                if ("layout/fragment_resident_home_0".equals(tag)) {
                    return new FragmentResidentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_resident_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRESIDENTLIST: {
                if ("layout/fragment_resident_list_0".equals(tag)) {
                    return new FragmentResidentListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_resident_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSCHLAGESTAFFDOOR: {
                if ("layout/fragment_schlage_staff_door_0".equals(tag)) {
                    return new FragmentSchlageStaffDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schlage_staff_door is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSCHLAGESTAFFNEARBYDOOR: {
                if ("layout/fragment_schlage_staff_near_by_door_0".equals(tag)) {
                    return new FragmentSchlageStaffNearByDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schlage_staff_near_by_door is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSEARCH: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSEARCHCRITERIA: {
                if ("layout/fragment_search_criteria_0".equals(tag)) {
                    return new FragmentSearchCriteriaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_criteria is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSELECTASSIGNMENTCATEGORY: {
                if ("layout/fragment_select_assignment_category_0".equals(tag)) {
                    return new FragmentSelectAssignmentCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_assignment_category is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUPPORT: {
                if ("layout/fragment_support_0".equals(tag)) {
                    return new FragmentSupportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKDETAILS: {
                if ("layout/fragment_task_details_0".equals(tag)) {
                    return new FragmentTaskDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKLIST: {
                if ("layout/fragment_task_list_0".equals(tag)) {
                    return new FragmentTaskListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKSTAB: {
                if ("layout/fragment_tasks_tab_0".equals(tag)) {
                    return new FragmentTasksTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tasks_tab is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUNITRESIDENT: {
                if ("layout/fragment_unit_resident_0".equals(tag)) {
                    return new FragmentUnitResidentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unit_resident is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUSERPROFILE: {
                if ("layout/fragment_user_profile_0".equals(tag)) {
                    return new FragmentUserProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVALETDETAILS: {
                if ("layout/fragment_valet_details_0".equals(tag)) {
                    return new FragmentValetDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_valet_details is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWORKORDERDETAIL: {
                if ("layout/fragment_work_order_detail_0".equals(tag)) {
                    return new FragmentWorkOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_work_order_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWORKORDERSSTAFF: {
                if ("layout/fragment_work_orders_staff_0".equals(tag)) {
                    return new FragmentWorkOrdersStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_work_orders_staff is invalid. Received: " + tag);
            }
            // Internal id 80, where the item layouts begin. The block boundaries depend only on
            // the numbers, so item and fragment layouts share this helper.
            case LAYOUT_ITEMADDADMINS: {
                if ("layout/item_add_admins_0".equals(tag)) {
                    return new ItemAddAdminsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_add_admins is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMASSIGNMENTS: {
                if ("layout/item_assignments_0".equals(tag)) {
                    return new ItemAssignmentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_assignments is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHATSELLER: {
                if ("layout/item_chat_seller_0".equals(tag)) {
                    return new ItemChatSellerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_seller is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMEVENTOCCURRENCE: {
                if ("layout/item_event_occurrence_0".equals(tag)) {
                    return new ItemEventOccurrenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_occurrence is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMEVENTRSVPOCCURRENCE: {
                if ("layout/item_event_rsvp_occurrence_0".equals(tag)) {
                    return new ItemEventRsvpOccurrenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_rsvp_occurrence is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMIMAGE: {
                if ("layout/item_image_0".equals(tag)) {
                    return new ItemImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMINCOMINGMESSAGE: {
                if ("layout/item_incoming_message_0".equals(tag)) {
                    return new ItemIncomingMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_incoming_message is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMARKETPLACECATEGORY: {
                if ("layout/item_market_place_category_0".equals(tag)) {
                    return new ItemMarketPlaceCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_place_category is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMARKETPLACEINCOMINGMESSAGE: {
                if ("layout/item_market_place_incoming_message_0".equals(tag)) {
                    return new ItemMarketPlaceIncomingMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_place_incoming_message is invalid. Received: " + tag);
            }
            // Case 89 comes before case 90 here, although their constants are declared in the
            // other order. A switch on int constants depends only on the distinct values of its
            // case labels, not on their order.
            case LAYOUT_ITEMMARKETPLACEOUTGOINGMESSAGE: {
                if ("layout/item_market_place_outgoing_message_0".equals(tag)) {
                    return new ItemMarketPlaceOutgoingMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_place_outgoing_message is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMARKETPLACELIST: {
                if ("layout/item_marketplace_list_0".equals(tag)) {
                    return new ItemMarketplaceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_marketplace_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNEWSFEED: {
                if ("layout/item_newsfeed_0".equals(tag)) {
                    return new ItemNewsfeedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_newsfeed is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNEWSFEEDFILTER: {
                if ("layout/item_newsfeed_filter_0".equals(tag)) {
                    return new ItemNewsfeedFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_newsfeed_filter is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNOTIFICATIONSSECTION: {
                if ("layout/item_notifications_section_0".equals(tag)) {
                    return new ItemNotificationsSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notifications_section is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMOUTGOINGMESSAGE: {
                if ("layout/item_outgoing_message_0".equals(tag)) {
                    return new ItemOutgoingMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_outgoing_message is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPARTICIPANTS: {
                if ("layout/item_participants_0".equals(tag)) {
                    return new ItemParticipantsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_participants is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPEOPLE: {
                if ("layout/item_people_0".equals(tag)) {
                    return new ItemPeopleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
            }
            // The tag string keeps the spelling anwer, the same as the R.layout field and the
            // lookup key, and must stay identical to them.
            case LAYOUT_ITEMPOLLANWER: {
                if ("layout/item_poll_anwer_0".equals(tag)) {
                    return new ItemPollAnwerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_poll_anwer is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOLLS: {
                if ("layout/item_polls_0".equals(tag)) {
                    return new ItemPollsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_polls is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPROGRESSLOADER: {
                if ("layout/item_progress_loader_0".equals(tag)) {
                    return new ItemProgressLoaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_progress_loader is invalid. Received: " + tag);
            }
            // Internal id 100, the last case of this helper. Id 101 begins
            // internalGetViewDataBinding2.
            case LAYOUT_ITEMRECENTELEVATOR: {
                if ("layout/item_recent_elevator_0".equals(tag)) {
                    return new ItemRecentElevatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_elevator is invalid. Received: " + tag);
            }
        }
        // Returned only for ids outside 51 to 100, which getDataBinder does not route here.
        return null;
    }

    /**
     * Handles internal ids 101 to 137, the remaining item, layout, lease, list, renewal, slide,
     * toolbar and view layouts, with the same pattern as the other two helpers. This block holds
     * 37 cases, fewer than the 50 the routing allows. Ids 138 to 150 would still give (id - 1) /
     * 50 = 2 and land here, and only id 151 and above would need a case 3 in getDataBinder and a
     * fourth helper.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Internal id 101, since (101 - 1) / 50 = 2.
            case LAYOUT_ITEMRESERVATIONQUESTIONLAYOUT: {
                if ("layout/item_reservation_question_layout_0".equals(tag)) {
                    return new ItemReservationQuestionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reservation_question_layout is invalid. Received: " + tag);
            }
            // Internal id 102. As in every case, a wrong tag throws instead of falling through, so
            // a mismatched view never reaches the binding constructor.
            case LAYOUT_ITEMRESERVATIONQUESTIONSIGNATURETYPE: {
                if ("layout/item_reservation_question_signature_type_0".equals(tag)) {
                    return new ItemReservationQuestionSignatureTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reservation_question_signature_type is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRESIDENT: {
                if ("layout/item_resident_0".equals(tag)) {
                    return new ItemResidentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_resident is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHIMMERLAYOUT: {
                if ("layout/item_shimmer_layout_0".equals(tag)) {
                    return new ItemShimmerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTASK: {
                if ("layout/item_task_0".equals(tag)) {
                    return new ItemTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMUSERPROFILEOPTIONS: {
                if ("layout/item_user_profile_options_0".equals(tag)) {
                    return new ItemUserProfileOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_profile_options is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVALETRESIDENT: {
                if ("layout/item_valet_resident_0".equals(tag)) {
                    return new ItemValetResidentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_valet_resident is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCIRCLEITEM: {
                if ("layout/layout_circle_item_0".equals(tag)) {
                    return new LayoutCircleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_circle_item is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTMAKEPOSTVISIBLE: {
                if ("layout/layout_make_post_visible_0".equals(tag)) {
                    return new LayoutMakePostVisibleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_make_post_visible is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTPACKAGESEARCH: {
                if ("layout/layout_package_search_0".equals(tag)) {
                    return new LayoutPackageSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_package_search is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTRESIDENTITEM: {
                if ("layout/layout_resident_item_0".equals(tag)) {
                    return new LayoutResidentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_resident_item is invalid. Received: " + tag);
            }
            case LAYOUT_LEASEOPTIONSBOTTOMSHEET: {
                if ("layout/lease_options_bottom_sheet_0".equals(tag)) {
                    return new LeaseOptionsBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lease_options_bottom_sheet is invalid. Received: " + tag);
            }
            case LAYOUT_LEASERENEWALLISTITEM: {
                if ("layout/lease_renewal_list_item_0".equals(tag)) {
                    return new LeaseRenewalListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lease_renewal_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_LISTHOMEFEEDITEM: {
                if ("layout/list_home_feed_item_0".equals(tag)) {
                    return new ListHomeFeedItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_home_feed_item is invalid. Received: " + tag);
            }
            case LAYOUT_LISTHOMEWEATHERITEM: {
                if ("layout/list_home_weather_item_0".equals(tag)) {
                    return new ListHomeWeatherItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_home_weather_item is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMDISCOVERLINK: {
                if ("layout/list_item_discover_link_0".equals(tag)) {
                    return new ListItemDiscoverLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_discover_link is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMEVENT: {
                if ("layout/list_item_event_0".equals(tag)) {
                    return new ListItemEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMFEATURE: {
                if ("layout/list_item_feature_0".equals(tag)) {
                    return new ListItemFeatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_feature is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMGUEST: {
                if ("layout/list_item_guest_0".equals(tag)) {
                    return new ListItemGuestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_guest is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMHEADER: {
                if ("layout/list_item_header_0".equals(tag)) {
                    return new ListItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMHOMEDISCOVERLINK: {
                if ("layout/list_item_home_discover_link_0".equals(tag)) {
                    return new ListItemHomeDiscoverLinkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_home_discover_link is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMPROPERTYCONTACT: {
                if ("layout/list_item_property_contact_0".equals(tag)) {
                    return new ListItemPropertyContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_property_contact is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMQUICKACTION: {
                if ("layout/list_item_quick_action_0".equals(tag)) {
                    return new ListItemQuickActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_quick_action is invalid. Received: " + tag);
            }
            case LAYOUT_LISTITEMSLOTDATE: {
                if ("layout/list_item_slot_date_0".equals(tag)) {
                    return new ListItemSlotDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_slot_date is invalid. Received: " + tag);
            }
            // Internal id 125. package_list_item is a different layout from fragment_package_list,
            // which is handled in internalGetViewDataBinding1, and each case checks only its own
            // tag.
            case LAYOUT_PACKAGELISTITEM: {
                if ("layout/package_list_item_0".equals(tag)) {
                    return new PackageListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for package_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_RENEWALLISTFRAGMENT: {
                if ("layout/renewal_list_fragment_0".equals(tag)) {
                    return new RenewalListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renewal_list_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_RENEWALOFFERDETAILSFRAGMENT: {
                if ("layout/renewal_offer_details_fragment_0".equals(tag)) {
                    return new RenewalOfferDetailsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renewal_offer_details_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_RENEWALOFFERSUMMARYFRAGMENT: {
                if ("layout/renewal_offer_summary_fragment_0".equals(tag)) {
                    return new RenewalOfferSummaryFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renewal_offer_summary_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_RENTABLELISTITEM: {
                if ("layout/rentable_list_item_0".equals(tag)) {
                    return new RentableListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rentable_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_SHIMMERLISTITEMPLACEHOLDER: {
                if ("layout/shimmer_list_item_placeholder_0".equals(tag)) {
                    return new ShimmerListItemPlaceholderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_list_item_placeholder is invalid. Received: " + tag);
            }
            // Ids 131 and 132 share the prefix slide_image, but equals compares whole strings.
            // "layout/slide_image_0" therefore cannot satisfy the slide_image_list case, and the
            // reverse also fails.
            case LAYOUT_SLIDEIMAGE: {
                if ("layout/slide_image_0".equals(tag)) {
                    return new SlideImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for slide_image is invalid. Received: " + tag);
            }
            case LAYOUT_SLIDEIMAGELIST: {
                if ("layout/slide_image_list_0".equals(tag)) {
                    return new SlideImageListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for slide_image_list is invalid. Received: " + tag);
            }
            case LAYOUT_TOOLBARMENU: {
                if ("layout/toolbar_menu_0".equals(tag)) {
                    return new ToolbarMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_menu is invalid. Received: " + tag);
            }
            case LAYOUT_TOOLBARWITHSTATUS: {
                if ("layout/toolbar_with_status_0".equals(tag)) {
                    return new ToolbarWithStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_status is invalid. Received: " + tag);
            }
            // valet_fragment, id 135, and fragment_valet_details, id 77, are separate layouts,
            // each with its own tag and its own case in a different helper.
            case LAYOUT_VALETFRAGMENT: {
                if ("layout/valet_fragment_0".equals(tag)) {
                    return new ValetFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for valet_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWCHANGELANGUAGE: {
                if ("layout/view_change_language_0".equals(tag)) {
                    return new ViewChangeLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_change_language is invalid. Received: " + tag);
            }
            // Internal id 137, the highest and the last case. A new layout whose name sorts after
            // view_empty would take 138 and need its case here.
            case LAYOUT_VIEWEMPTY: {
                if ("layout/view_empty_0".equals(tag)) {
                    return new ViewEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 101 to 137, and none arrive through getDataBinder.
        return null;
    }
    /**
     * Holder for the BR id to name table that convertBrIdToString reads. As a static nested class,
     * it is initialized on its first active use, so the table is built only when a name is first
     * requested. The JVM's class initialization lock makes that one-time fill complete before any
     * thread can read the table.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 57 matches ids 0 to 56 below. The field is package-private rather than
         * private, but in this file only convertBrIdToString reads it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(57);

        static {
            // Id 0, named _all, is stored like any other entry, so convertBrIdToString(0) returns
            // "_all" rather than null.
            sKeys.put(0, "_all");
            // From id 0 onward the names are in ascending character order, "_all" first because
            // '_' sorts before lowercase letters, then assignmentDetailResponse, assignmentItem
            // and assignmentsItem, up to workOrderItem at 56.
            sKeys.put(1, "assignmentDetailResponse");
            sKeys.put(2, "assignmentItem");
            sKeys.put(3, "assignmentsItem");
            sKeys.put(4, "chatItem");
            sKeys.put(5, "chatSellerItem");
            sKeys.put(6, "clickListener");
            sKeys.put(7, "customAnswer");
            sKeys.put(8, "customQuestion");
            sKeys.put(9, "dataManager");
            sKeys.put(10, "dataManagerObject");
            sKeys.put(11, "dbHelper");
            sKeys.put(12, "discoverItem");
            sKeys.put(13, "eventAttendingUser");
            sKeys.put(14, "eventItem");
            sKeys.put(15, "eventOccurrence");
            sKeys.put(16, "featureItem");
            sKeys.put(17, "homeNewsFeedItem");
            sKeys.put(18, "isAllDayEvent");
            sKeys.put(19, "isHrRequired");
            sKeys.put(20, "isLoader");
            sKeys.put(21, "isResident");
            sKeys.put(22, "isRiseReceiveEnable");
            sKeys.put(23, "isSelected");
            sKeys.put(24, "isSignatureAdded");
            sKeys.put(25, "isSuperStaff");
            sKeys.put(26, "isVisible");
            sKeys.put(27, "isWorkOrderManager");
            sKeys.put(28, "item");
            sKeys.put(29, "itemPosition");
            sKeys.put(30, "leaseOffers");
            sKeys.put(31, "listItemViewModel");
            sKeys.put(32, "manager");
            sKeys.put(33, "marketPlaceCategoryItem");
            sKeys.put(34, "marketPlaceItem");
            sKeys.put(35, "messageItem");
            sKeys.put(36, "newsFeedData");
            sKeys.put(37, "newsFeedFilterItem");
            sKeys.put(38, "newsFeedItem");
            sKeys.put(39, "notificationsItem");
            sKeys.put(40, "option");
            sKeys.put(41, "packageItem");
            sKeys.put(42, "pollDetailData");
            sKeys.put(43, "pollOptionData");
            sKeys.put(44, "profileMaster");
            sKeys.put(45, "propertyContact");
            sKeys.put(46, "propertyData");
            sKeys.put(47, "quickActionItem");
            sKeys.put(48, "rentableItems");
            sKeys.put(49, "serviceData");
            sKeys.put(50, "taskDetail");
            sKeys.put(51, "taskItem");
            sKeys.put(52, "title");
            sKeys.put(53, "updateCloseRequest");
            sKeys.put(54, "userContact");
            sKeys.put(55, "userContactItem");
            // Id 56 is the highest. Any id above it, or any negative id, makes convertBrIdToString
            // return null.
            sKeys.put(56, "workOrderItem");
        }
    }

    /**
     * Holder for the tag to R.layout table that getLayoutId reads. It is initialized on the first
     * getLayoutId call with a non-null tag. A HashMap is used here because the keys are strings,
     * which SparseIntArray cannot hold.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 137 for 137 keys. HashMap rounds the capacity up to a table of
         * 256 buckets, whose resize threshold at the default 0.75 load factor is 192, so filling
         * the map causes no rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

        static {
            // The fully qualified R is the same class as the plain R used in
            // INTERNAL_LAYOUT_ID_LOOKUP, because both are in com.garlero.riseliving. Each key
            // repeats the tag literal of the matching helper case character for character,
            // including the _0 suffix.
            sKeys.put("layout/activity_chat_0", com.garlero.riseliving.R.layout.activity_chat);
            // Each R.layout value stored here is also a key in INTERNAL_LAYOUT_ID_LOOKUP. Any tag
            // found here therefore yields an id that getDataBinder maps to a non-zero internal id.
            sKeys.put("layout/activity_create_package_0", com.garlero.riseliving.R.layout.activity_create_package);
            sKeys.put("layout/activity_group_info_0", com.garlero.riseliving.R.layout.activity_group_info);
            sKeys.put("layout/activity_launch_0", com.garlero.riseliving.R.layout.activity_launch);
            sKeys.put("layout/activity_messages_staff_0", com.garlero.riseliving.R.layout.activity_messages_staff);
            sKeys.put("layout/activity_neighbors_0", com.garlero.riseliving.R.layout.activity_neighbors);
            sKeys.put("layout/activity_package_detail_0", com.garlero.riseliving.R.layout.activity_package_detail);
            sKeys.put("layout/activity_reservations_details_0", com.garlero.riseliving.R.layout.activity_reservations_details);
            sKeys.put("layout/activity_select_unit_resident_0", com.garlero.riseliving.R.layout.activity_select_unit_resident);
            sKeys.put("layout/activity_staff_host_0", com.garlero.riseliving.R.layout.activity_staff_host);
            sKeys.put("layout/activity_staff_mka_list_0", com.garlero.riseliving.R.layout.activity_staff_mka_list);
            sKeys.put("layout/activity_welcome_0", com.garlero.riseliving.R.layout.activity_welcome);
            sKeys.put("layout/bottom_sheet_attachement_option_0", com.garlero.riseliving.R.layout.bottom_sheet_attachement_option);
            sKeys.put("layout/bottomsheet_event_filter_0", com.garlero.riseliving.R.layout.bottomsheet_event_filter);
            sKeys.put("layout/bottomsheet_market_place_filter_0", com.garlero.riseliving.R.layout.bottomsheet_market_place_filter);
            sKeys.put("layout/bottomsheet_news_feed_filter_0", com.garlero.riseliving.R.layout.bottomsheet_news_feed_filter);
            sKeys.put("layout/cab_list_item_0", com.garlero.riseliving.R.layout.cab_list_item);
            sKeys.put("layout/comment_post_layout_0", com.garlero.riseliving.R.layout.comment_post_layout);
            sKeys.put("layout/dialog_assignments_action_0", com.garlero.riseliving.R.layout.dialog_assignments_action);
            sKeys.put("layout/dialog_close_order_0", com.garlero.riseliving.R.layout.dialog_close_order);
            sKeys.put("layout/dialog_news_feed_action_0", com.garlero.riseliving.R.layout.dialog_news_feed_action);
            sKeys.put("layout/fragment_about_app_0", com.garlero.riseliving.R.layout.fragment_about_app);
            sKeys.put("layout/fragment_add_assignment_0", com.garlero.riseliving.R.layout.fragment_add_assignment);
            sKeys.put("layout/fragment_add_edit_labor_0", com.garlero.riseliving.R.layout.fragment_add_edit_labor);
            sKeys.put("layout/fragment_add_edit_task_0", com.garlero.riseliving.R.layout.fragment_add_edit_task);
            sKeys.put("layout/fragment_add_market_place_0", com.garlero.riseliving.R.layout.fragment_add_market_place);
            sKeys.put("layout/fragment_add_news_feed_0", com.garlero.riseliving.R.layout.fragment_add_news_feed);
            sKeys.put("layout/fragment_assignments_details_0", com.garlero.riseliving.R.layout.fragment_assignments_details);
            sKeys.put("layout/fragment_assignments_list_0", com.garlero.riseliving.R.layout.fragment_assignments_list);
            sKeys.put("layout/fragment_cab_selection_0", com.garlero.riseliving.R.layout.fragment_cab_selection);
            sKeys.put("layout/fragment_call_elevator_0", com.garlero.riseliving.R.layout.fragment_call_elevator);
            sKeys.put("layout/fragment_change_language_0", com.garlero.riseliving.R.layout.fragment_change_language);
            sKeys.put("layout/fragment_change_password_0", com.garlero.riseliving.R.layout.fragment_change_password);
            sKeys.put("layout/fragment_community_0", com.garlero.riseliving.R.layout.fragment_community);
            sKeys.put("layout/fragment_community_staff_0", com.garlero.riseliving.R.layout.fragment_community_staff);
            sKeys.put("layout/fragment_complete_task_0", com.garlero.riseliving.R.layout.fragment_complete_task);
            sKeys.put("layout/fragment_discover_category_link_0", com.garlero.riseliving.R.layout.fragment_discover_category_link);
            sKeys.put("layout/fragment_discover_detail_0", com.garlero.riseliving.R.layout.fragment_discover_detail);
            sKeys.put("layout/fragment_discover_link_0", com.garlero.riseliving.R.layout.fragment_discover_link);
            sKeys.put("layout/fragment_edit_profile_0", com.garlero.riseliving.R.layout.fragment_edit_profile);
            sKeys.put("layout/fragment_elevator_success_0", com.garlero.riseliving.R.layout.fragment_elevator_success);
            sKeys.put("layout/fragment_event_attending_guests_0", com.garlero.riseliving.R.layout.fragment_event_attending_guests);
            sKeys.put("layout/fragment_event_details_0", com.garlero.riseliving.R.layout.fragment_event_details);
            sKeys.put("layout/fragment_events_0", com.garlero.riseliving.R.layout.fragment_events);
            sKeys.put("layout/fragment_features_0", com.garlero.riseliving.R.layout.fragment_features);
            sKeys.put("layout/fragment_home_discover_link_0", com.garlero.riseliving.R.layout.fragment_home_discover_link);
            sKeys.put("layout/fragment_labor_0", com.garlero.riseliving.R.layout.fragment_labor);
            sKeys.put("layout/fragment_large_elevator_0", com.garlero.riseliving.R.layout.fragment_large_elevator);
            sKeys.put("layout/fragment_management_update_0", com.garlero.riseliving.R.layout.fragment_management_update);
            // The keys for internal ids 50 and 51 sit side by side here. This map ignores the
            // 50-id blocks, because it maps tags straight to resource ids.
            sKeys.put("layout/fragment_market_place_category_list_0", com.garlero.riseliving.R.layout.fragment_market_place_category_list);
            sKeys.put("layout/fragment_market_place_chat_seller_0", com.garlero.riseliving.R.layout.fragment_market_place_chat_seller);
            sKeys.put("layout/fragment_market_place_detail_0", com.garlero.riseliving.R.layout.fragment_market_place_detail);
            sKeys.put("layout/fragment_market_place_list_0", com.garlero.riseliving.R.layout.fragment_market_place_list);
            sKeys.put("layout/fragment_news_feed_detail_0", com.garlero.riseliving.R.layout.fragment_news_feed_detail);
            sKeys.put("layout/fragment_news_feed_list_0", com.garlero.riseliving.R.layout.fragment_news_feed_list);
            sKeys.put("layout/fragment_notifications_0", com.garlero.riseliving.R.layout.fragment_notifications);
            sKeys.put("layout/fragment_package_0", com.garlero.riseliving.R.layout.fragment_package);
            sKeys.put("layout/fragment_package_list_0", com.garlero.riseliving.R.layout.fragment_package_list);
            sKeys.put("layout/fragment_package_location_0", com.garlero.riseliving.R.layout.fragment_package_location);
            sKeys.put("layout/fragment_people_0", com.garlero.riseliving.R.layout.fragment_people);
            sKeys.put("layout/fragment_poll_detail_0", com.garlero.riseliving.R.layout.fragment_poll_detail);
            sKeys.put("layout/fragment_property_contact_0", com.garlero.riseliving.R.layout.fragment_property_contact);
            sKeys.put("layout/fragment_resident_home_0", com.garlero.riseliving.R.layout.fragment_resident_home);
            sKeys.put("layout/fragment_resident_list_0", com.garlero.riseliving.R.layout.fragment_resident_list);
            sKeys.put("layout/fragment_schlage_staff_door_0", com.garlero.riseliving.R.layout.fragment_schlage_staff_door);
            sKeys.put("layout/fragment_schlage_staff_near_by_door_0", com.garlero.riseliving.R.layout.fragment_schlage_staff_near_by_door);
            sKeys.put("layout/fragment_search_0", com.garlero.riseliving.R.layout.fragment_search);
            sKeys.put("layout/fragment_search_criteria_0", com.garlero.riseliving.R.layout.fragment_search_criteria);
            sKeys.put("layout/fragment_select_assignment_category_0", com.garlero.riseliving.R.layout.fragment_select_assignment_category);
            sKeys.put("layout/fragment_settings_0", com.garlero.riseliving.R.layout.fragment_settings);
            sKeys.put("layout/fragment_support_0", com.garlero.riseliving.R.layout.fragment_support);
            sKeys.put("layout/fragment_task_details_0", com.garlero.riseliving.R.layout.fragment_task_details);
            sKeys.put("layout/fragment_task_list_0", com.garlero.riseliving.R.layout.fragment_task_list);
            sKeys.put("layout/fragment_tasks_tab_0", com.garlero.riseliving.R.layout.fragment_tasks_tab);
            sKeys.put("layout/fragment_unit_resident_0", com.garlero.riseliving.R.layout.fragment_unit_resident);
            sKeys.put("layout/fragment_user_profile_0", com.garlero.riseliving.R.layout.fragment_user_profile);
            sKeys.put("layout/fragment_valet_details_0", com.garlero.riseliving.R.layout.fragment_valet_details);
            sKeys.put("layout/fragment_work_order_detail_0", com.garlero.riseliving.R.layout.fragment_work_order_detail);
            sKeys.put("layout/fragment_work_orders_staff_0", com.garlero.riseliving.R.layout.fragment_work_orders_staff);
            sKeys.put("layout/item_add_admins_0", com.garlero.riseliving.R.layout.item_add_admins);
            sKeys.put("layout/item_assignments_0", com.garlero.riseliving.R.layout.item_assignments);
            sKeys.put("layout/item_chat_seller_0", com.garlero.riseliving.R.layout.item_chat_seller);
            sKeys.put("layout/item_event_occurrence_0", com.garlero.riseliving.R.layout.item_event_occurrence);
            sKeys.put("layout/item_event_rsvp_occurrence_0", com.garlero.riseliving.R.layout.item_event_rsvp_occurrence);
            sKeys.put("layout/item_image_0", com.garlero.riseliving.R.layout.item_image);
            sKeys.put("layout/item_incoming_message_0", com.garlero.riseliving.R.layout.item_incoming_message);
            sKeys.put("layout/item_market_place_category_0", com.garlero.riseliving.R.layout.item_market_place_category);
            sKeys.put("layout/item_market_place_incoming_message_0", com.garlero.riseliving.R.layout.item_market_place_incoming_message);
            sKeys.put("layout/item_market_place_outgoing_message_0", com.garlero.riseliving.R.layout.item_market_place_outgoing_message);
            sKeys.put("layout/item_marketplace_list_0", com.garlero.riseliving.R.layout.item_marketplace_list);
            sKeys.put("layout/item_newsfeed_0", com.garlero.riseliving.R.layout.item_newsfeed);
            sKeys.put("layout/item_newsfeed_filter_0", com.garlero.riseliving.R.layout.item_newsfeed_filter);
            sKeys.put("layout/item_notifications_section_0", com.garlero.riseliving.R.layout.item_notifications_section);
            sKeys.put("layout/item_outgoing_message_0", com.garlero.riseliving.R.layout.item_outgoing_message);
            sKeys.put("layout/item_participants_0", com.garlero.riseliving.R.layout.item_participants);
            sKeys.put("layout/item_people_0", com.garlero.riseliving.R.layout.item_people);
            // The key keeps the spelling anwer, so a tag written with any other spelling finds no
            // entry and getLayoutId returns 0.
            sKeys.put("layout/item_poll_anwer_0", com.garlero.riseliving.R.layout.item_poll_anwer);
            sKeys.put("layout/item_polls_0", com.garlero.riseliving.R.layout.item_polls);
            sKeys.put("layout/item_progress_loader_0", com.garlero.riseliving.R.layout.item_progress_loader);
            sKeys.put("layout/item_recent_elevator_0", com.garlero.riseliving.R.layout.item_recent_elevator);
            sKeys.put("layout/item_reservation_question_layout_0", com.garlero.riseliving.R.layout.item_reservation_question_layout);
            sKeys.put("layout/item_reservation_question_signature_type_0", com.garlero.riseliving.R.layout.item_reservation_question_signature_type);
            sKeys.put("layout/item_resident_0", com.garlero.riseliving.R.layout.item_resident);
            sKeys.put("layout/item_shimmer_layout_0", com.garlero.riseliving.R.layout.item_shimmer_layout);
            sKeys.put("layout/item_task_0", com.garlero.riseliving.R.layout.item_task);
            sKeys.put("layout/item_user_profile_options_0", com.garlero.riseliving.R.layout.item_user_profile_options);
            sKeys.put("layout/item_valet_resident_0", com.garlero.riseliving.R.layout.item_valet_resident);
            sKeys.put("layout/layout_circle_item_0", com.garlero.riseliving.R.layout.layout_circle_item);
            sKeys.put("layout/layout_make_post_visible_0", com.garlero.riseliving.R.layout.layout_make_post_visible);
            sKeys.put("layout/layout_package_search_0", com.garlero.riseliving.R.layout.layout_package_search);
            sKeys.put("layout/layout_resident_item_0", com.garlero.riseliving.R.layout.layout_resident_item);
            sKeys.put("layout/lease_options_bottom_sheet_0", com.garlero.riseliving.R.layout.lease_options_bottom_sheet);
            sKeys.put("layout/lease_renewal_list_item_0", com.garlero.riseliving.R.layout.lease_renewal_list_item);
            sKeys.put("layout/list_home_feed_item_0", com.garlero.riseliving.R.layout.list_home_feed_item);
            sKeys.put("layout/list_home_weather_item_0", com.garlero.riseliving.R.layout.list_home_weather_item);
            sKeys.put("layout/list_item_discover_link_0", com.garlero.riseliving.R.layout.list_item_discover_link);
            sKeys.put("layout/list_item_event_0", com.garlero.riseliving.R.layout.list_item_event);
            sKeys.put("layout/list_item_feature_0", com.garlero.riseliving.R.layout.list_item_feature);
            sKeys.put("layout/list_item_guest_0", com.garlero.riseliving.R.layout.list_item_guest);
            sKeys.put("layout/list_item_header_0", com.garlero.riseliving.R.layout.list_item_header);
            sKeys.put("layout/list_item_home_discover_link_0", com.garlero.riseliving.R.layout.list_item_home_discover_link);
            sKeys.put("layout/list_item_property_contact_0", com.garlero.riseliving.R.layout.list_item_property_contact);
            sKeys.put("layout/list_item_quick_action_0", com.garlero.riseliving.R.layout.list_item_quick_action);
            sKeys.put("layout/list_item_slot_date_0", com.garlero.riseliving.R.layout.list_item_slot_date);
            sKeys.put("layout/package_list_item_0", com.garlero.riseliving.R.layout.package_list_item);
            sKeys.put("layout/renewal_list_fragment_0", com.garlero.riseliving.R.layout.renewal_list_fragment);
            sKeys.put("layout/renewal_offer_details_fragment_0", com.garlero.riseliving.R.layout.renewal_offer_details_fragment);
            sKeys.put("layout/renewal_offer_summary_fragment_0", com.garlero.riseliving.R.layout.renewal_offer_summary_fragment);
            sKeys.put("layout/rentable_list_item_0", com.garlero.riseliving.R.layout.rentable_list_item);
            sKeys.put("layout/shimmer_list_item_placeholder_0", com.garlero.riseliving.R.layout.shimmer_list_item_placeholder);
            sKeys.put("layout/slide_image_0", com.garlero.riseliving.R.layout.slide_image);
            sKeys.put("layout/slide_image_list_0", com.garlero.riseliving.R.layout.slide_image_list);
            sKeys.put("layout/toolbar_menu_0", com.garlero.riseliving.R.layout.toolbar_menu);
            sKeys.put("layout/toolbar_with_status_0", com.garlero.riseliving.R.layout.toolbar_with_status);
            sKeys.put("layout/valet_fragment_0", com.garlero.riseliving.R.layout.valet_fragment);
            sKeys.put("layout/view_change_language_0", com.garlero.riseliving.R.layout.view_change_language);
            // The last of the 137 entries. String keys are unique, so a repeated put would replace
            // an earlier mapping without any error.
            sKeys.put("layout/view_empty_0", com.garlero.riseliving.R.layout.view_empty);
        }
    }
}
