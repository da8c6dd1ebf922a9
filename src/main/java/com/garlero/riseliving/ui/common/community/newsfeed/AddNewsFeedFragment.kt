/*
 * Screen for writing a new community news feed post or editing an existing one, with a title, a
 * description, photos and, for residents, a choice between the whole property and their own unit.
 * Setup fills the author header, wires the counters and buttons, and in edit mode copies the item
 * that the activity-scoped shared view model publishes into the fields. Sending builds a create or
 * edit request from the fields, the current category and the inherited image list, and hands it to
 * NewsFeedViewModel. Two observers react to the results: a create shows a confirmation dialog, and
 * an edit pushes the edited item back through the shared view model before leaving. The audience
 * picker appears only after the resident list has loaded, either right away or when the event bus
 * reports it.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.App
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentAddNewsFeedBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.hideKeyboard
import com.garlero.riseliving.visible
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.models.common.community.newsfeed.EditNewsFeedRequest
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.staff.CreateNewsRequest
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.common.rxBus.Event
import com.garlero.riseliving.ui.common.rxBus.EventBus
import com.garlero.riseliving.ui.resident.community.unitresident.ResidentByUnitFragment
import com.garlero.riseliving.ui.resident.helper.GettingFileImageWithFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.LocaleHelper
import com.garlero.riseliving.utils.ViewUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AddNewsFeedFragment : GettingFileImageWithFragment("NEWS_FEED") {
    /**
     * Category sent with the post: it stays 3 by default, becomes 4 when news_type is 0 or
     * missing, and in edit mode is replaced by the loaded item's category.
     */
    private var category = 3
    private lateinit var addNewsFeedBinding: FragmentAddNewsFeedBinding
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    private val newsFeedSharedViewModel: NewsFeedSharedViewModel by activityViewModels()
    /**
     * Item being edited, kept so the back check can compare the current title and image count
     * against it.
     */
    private var newsFeedDetailResponse: NewsFeedItem? = null
    /**
     * Event bus subscription that waits for residents to load; it is replaced on each new
     * subscribe and disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        addNewsFeedBinding = FragmentAddNewsFeedBinding.inflate(inflater, container, false)
        return addNewsFeedBinding.root
    }

    /**
     * Gives the adapter the current image list and shows the photo row once there is at least one
     * image; hiding the row again happens only in the delete dialog, when countPhotos drops to
     * zero.
     */
    override fun sendImages() {
        adapterPhoto?.updateImageFileList(imageList)
        if (imageList.isNotEmpty()) {
            visible(addNewsFeedBinding.rvPhoto)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        if (dataManager.isResident) {
            sendFirebaseAnalyticsScreenView(analyticsNames.residentNewsFeedPost)
        } else {
            sendFirebaseAnalyticsScreenView(analyticsNames.staffNewsFeedPost)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        loadInfoUser()
        setOnClickListener()
        initPhotoAdapter()

        // Only residents with unit_news access get the picker for who can see the post, and it
        // appears only after the resident contacts are available.
        if (isServiceCategoryAccess("unit_news", false) && dataManager.isResident) {
            checkResidentListLoad()
        }

        addNewsFeedBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remaining-character counter worked out as 50 minus the current length, so 12
                // typed characters show 38; each change also re-checks whether the send button
                // should be enabled.
                addNewsFeedBinding.tvTitleTextCount.text = (50 - addNewsFeedBinding.etTitle.text.length).toString()
                changeSendButtonBG()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        addNewsFeedBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Description counter works out of 750, e.g. 700 characters show 50; the
                // description has no effect on the send button.
                addNewsFeedBinding.tvDescriptionTextCount.text = (750 - addNewsFeedBinding.etDescription.text.length).toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Edit mode is decided only by whether the isEdit key is present, not by its value; the
        // same test picks the request type when sending and the rule used by the back check.
        if (arguments?.containsKey("isEdit") == true) {
            if (isServiceCategoryAccess("news")) {
                // Items with an empty id are ignored; the image list is cleared before the details
                // are applied so a repeated delivery of the item does not add its images twice.
                newsFeedSharedViewModel.mutableNewsFeedItemForEdit.observe(viewLifecycleOwner, {
                    if (it.id.isNotEmpty()) {
                        imageList.clear()
                        newsFeedDetailResponse = it
                        setNewsFeedDetail(newsFeedDetailResponse)
                    }
                })
            }
        } else {
            // With no arguments at all newsType is null, neither branch matches, and the category
            // stays at its default of 3.
            val newsType = arguments?.getInt("news_type", 0)
            if (newsType == 0) {
               category = 4
            } else if (newsType == 1) {
                category = 3
            }

        }
        // Sets the starting state of the send button, disabled for an empty title; in edit mode
        // the title set later fires the title watcher, which evaluates it again.
        changeSendButtonBG()

    }

    fun setOnClickListener() {
        // Tapping the people count opens the list of residents by unit on the active menu's back
        // stack, and the bundle tells it to use a back-icon toolbar without bottom tabs.
        addNewsFeedBinding.clMakePost.findViewById<TextView>(R.id.tvVisiblePeopleCount).setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", context?.resources?.getString(R.string.community_visible_to))
                putBoolean("isDefaultToolbarVisible", false)
                putString("toolbarType", "toolbarWithBackIcon")
                putBoolean("isVisibleBottomTabs", false)
            }
            HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, ResidentByUnitFragment.newInstance(bundle))
        }

        // Clicking either audience option unchecks the other one, which keeps at most one of the
        // two checked.
        addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbEntireProperty).setOnClickListener {
            if (addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked)
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked = false
        }

        addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).setOnClickListener {
            if (addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbEntireProperty).isChecked)
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbEntireProperty).isChecked = false
        }

        // A single listener on the binding handles the back, add-image and send views and tells
        // them apart by view id.
        addNewsFeedBinding.setClickListener {
            when (it.id) {
                R.id.ivBack -> {
                    context?.let { context -> hideKeyboard(context, view) }
                    // Back first goes through the unsaved-changes check, which either leaves at
                    // once or asks for confirmation.
                    isDataExist()
                }
                R.id.clAddImage -> {
                    showDialogSourceImage()
                }
                R.id.ivSend -> {
                    onContentLoadStart()
                }
            }
        }
    }

    /**
     * Runs when send is tapped: it hides the keyboard and does nothing when checkConnection
     * reports no connection, else it sends an edit or a create request depending on the isEdit
     * key.
     */
    override fun onContentLoadStart() {
        context?.let { context -> hideKeyboard(context, view) }

        if (checkConnection(context)) {
            if (arguments?.containsKey("isEdit") == true) {
                editNewsFeed()
            } else {
                addNewsFeed()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNewsFeedDetail(newsFeedDetailResponse: NewsFeedItem?) {
        // Fields are filled only for an item with a non-empty id; countPhotos is set to the image
        // list size so later deletions count down from the loaded images.
        if (newsFeedDetailResponse?.id?.isNotEmpty() == true) {
            addNewsFeedBinding.etTitle.setText(newsFeedDetailResponse.title)
            newsFeedDetailResponse.title?.length?.let { addNewsFeedBinding.tvTitleTextCount.text = (50 - it).toString() }
            addNewsFeedBinding.etDescription.setText(newsFeedDetailResponse.content)
            newsFeedDetailResponse.content?.length?.let { addNewsFeedBinding.tvDescriptionTextCount.text = (750 - it).toString() }
            category = newsFeedDetailResponse.category
            newsFeedDetailResponse.images?.let {
                imageList.addAll(it)
                countPhotos = imageList.size
                sendImages()
            }

            // isUnitRestricted maps to the tenant option and its absence to the entire-property
            // option, the same mapping the request builders read back.
            if (newsFeedDetailResponse.isUnitRestricted) {
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked = true
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbEntireProperty).isChecked = false
            } else {
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked = false
                addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbEntireProperty).isChecked = true
            }
        }
    }


    // Creating a news feed
    private fun addNewsFeed() {
        // The create request takes the title and description as typed, untrimmed, and sets unit
        // restriction from the tenant option; the inherited image list's contents are added to the
        // request's own list.
        val createNewsRequest = CreateNewsRequest()

        createNewsRequest.addNewsFeedData.category = category
        createNewsRequest.addNewsFeedData.title = addNewsFeedBinding.etTitle.text.toString()
        createNewsRequest.addNewsFeedData.content = addNewsFeedBinding.etDescription.text.toString()
        createNewsRequest.addNewsFeedData.isUnitRestricted = addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked
        createNewsRequest.imageList.clear()
        createNewsRequest.imageList.addAll(imageList)
        newsFeedViewModel.createNewsFeed(createNewsRequest)

    }


    // Editing a news feed
    private fun editNewsFeed() {
        // In the edit request only the title is trimmed, so "  Hi " is sent as "Hi" while the
        // description goes as typed.
        val editNewsFeedRequest = EditNewsFeedRequest()

        editNewsFeedRequest.editNewsFeedData.title = addNewsFeedBinding.etTitle.text.trim().toString()
        editNewsFeedRequest.editNewsFeedData.content = addNewsFeedBinding.etDescription.text.toString()
        editNewsFeedRequest.editNewsFeedData.category = category

        // The id of the post to edit comes from the service_id argument, not from the item
        // delivered by the shared view model.
        editNewsFeedRequest.editNewsFeedData.newsFeedId = arguments?.getString("service_id")

        editNewsFeedRequest.editNewsFeedData.isUnitRestricted = addNewsFeedBinding.clMakePost.findViewById<RadioButton>(R.id.rbMyTenant).isChecked
        editNewsFeedRequest.images.clear()
        // The image list may hold server images flagged as deleted by the delete dialog, so those
        // flags travel with the request.
        editNewsFeedRequest.images.addAll(imageList)
        newsFeedViewModel.editNewsFeed(editNewsFeedRequest)

    }

    private fun observeLiveData() {
        // Each emission hides the progress first, and a Loading result shows it again, so only the
        // latest state stays on screen.
        newsFeedViewModel.addNewsFeedEvent.observe(
                viewLifecycleOwner,
                {
                    hideProgress()
                    when (it) {
                        is Result.Failure -> {
                            // Falls back to the generic error string when the exception carries no
                            // message.
                            val errorMsg = it.exception.message
                                    ?: context?.resources?.getString(R.string.common_something_went_wrong)
                            displayError(errorMsg)
                        }

                        is Result.Success -> {
                            // firebase analytics event
                            communityPostFirebaseEvent()

                            // The confirmation dialog appears only when the response has both a
                            // message and an item; if either is null the analytics event is still
                            // sent but the screen stays open.
                            val addEditNewsFeedResponse = it.data
                            addEditNewsFeedResponse.msg?.let { msg ->
                                addEditNewsFeedResponse.newsFeedItem?.let { newsFeedItem ->
                                    newsFeedApprovalPendingAlert(msg, newsFeedItem)
                                }
                            }
                        }

                        is Result.Loading -> showProgress()
                    }
                }
        )

        newsFeedViewModel.editNewsFeedEvent.observe(
                viewLifecycleOwner,
                {
                    hideProgress()
                    when (it) {
                        is Result.Failure -> {
                            val errorMsg = it.exception.message
                                    ?: context?.resources?.getString(R.string.common_something_went_wrong)
                            displayError(errorMsg)
                        }

                        is Result.Success -> {
                            // After a successful edit the screen always closes, and the edited
                            // item is shared only when the response includes one.
                            val item = it.data.newsFeedItem
                            if (item != null) {
                                newsFeedSharedViewModel.setNewsFeedEditedItem(item)
                            }
                            activity?.onBackPressed()
                        }

                        is Result.Loading -> showProgress()
                    }
                }
        )

    }

    /**
     * Sends a posted-event with the property name, a resident or staff label taken from the string
     * resources, and whether any image was attached.
     */
    private fun communityPostFirebaseEvent() {
        val params = Bundle()
        params.putString(analyticsNames.property, dataManager.propertyName)
        params.putString(analyticsNames.residentType, if (dataManager.isResident) context?.resources?.getString(R.string.common_resident) else context?.resources?.getString(R.string.common_staff_label))
        params.putBoolean(analyticsNames.hasAttachment, imageList.isNotEmpty())
        analyticsNames.sendFirebaseAnalyticsCustomEvent(analyticsNames.communityFeedPostedEvent, params)
    }

    @SuppressLint("SetTextI18n")
    private fun loadInfoUser() {
        // Header shows the signed-in user's name and avatar from dataManager, with the avatar
        // loaded through ViewUtil and its progress bar.
        addNewsFeedBinding.tvUserName.text = dataManager.userName
        context?.let { context ->
            ViewUtil.loadAvatarImage(
                    dataManager.avatar,
                    dataManager.symbolName,
                    addNewsFeedBinding.ivAvatar,
                    context,
                    addNewsFeedBinding.progressBarAvatar
            )
        }

    }

    /**
     * Leave closes the dialog and goes back; Cancel only closes it. The button colours are set
     * after show() because AlertDialog creates its buttons only then.
     */
    private fun exitConfirmationAlert(message: String?) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.resources.getString(R.string.community_leave_page))
            builder.setMessage(message)
                    .setPositiveButton(
                            context.resources.getString(R.string.community_leave)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        activity?.onBackPressed()
                    }
                    .setNegativeButton(context.resources?.getString(R.string.common_cancel)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
            val alertDialog = builder.create()
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blueTheme))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.textLightGrey))
        }
    }

    private fun isDataExist() {
        if (arguments?.containsKey("isEdit") == true) {
            // In edit mode a prompt appears when the title differs from the loaded one, or when
            // the list has images and its size differs from the loaded count: two loaded images
            // plus one new gives 3 against 2. Description changes alone do not trigger it, and a
            // server image flagged as deleted stays in the list, so it leaves the size unchanged.
            if (newsFeedDetailResponse?.title != addNewsFeedBinding.etTitle.text.toString() || (imageList.isNotEmpty() && imageList.size != newsFeedDetailResponse?.images?.size)) {
                val message = context?.resources?.getString(R.string.community_edit_newsfeed_exist_screen)
                exitConfirmationAlert(message)
            } else {
                activity?.onBackPressed()
            }
        } else {
            // In create mode any typed title, any typed description or any attached image is
            // enough to ask before leaving.
            if (addNewsFeedBinding.etTitle.text.isNotEmpty() || addNewsFeedBinding.etDescription.text.isNotEmpty() || imageList.isNotEmpty()) {
                val message = context?.resources?.getString(R.string.community_add_newsfeed_exist_screen)
                exitConfirmationAlert(message)
            } else {
                activity?.onBackPressed()
            }
        }

    }

    /**
     * Shown after a successful create; touching outside does not close it, and its only button
     * shares the new item with the activity before going back.
     */
    private fun newsFeedApprovalPendingAlert(message: String, newsFeedItem: NewsFeedItem) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.resources.getString(R.string.submitted) + "!")
            builder.setMessage(message)
                    .setPositiveButton(
                            context.resources?.getString(R.string.community_go_to_newsfeed)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        newsFeedSharedViewModel.setNewsFeedItem(newsFeedItem)

                        activity?.onBackPressed()
                    }
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blueTheme))
        }
    }

    override fun showAlertDialogDeleteImage(position: Int) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.resources.getString(R.string.common_alert))
            builder.setMessage(context.resources.getString(R.string.common_delete_image))
            builder.setNegativeButton(context.resources.getString(R.string.common_cancel)
            ) { dialog, _ ->
                dialog.dismiss()

            }
            builder.setPositiveButton(resources.getString(R.string.common_ok)) { _, _ ->
                val size = imageList.size
                // Positions outside the list are ignored. An image with an empty id exists only
                // locally and is removed; one with an id stays in the list with deleted set to
                // true, so countPhotos, not the list size, tracks how many are visible.
                if (size > position && position >= 0) {
                    if (imageList[position].id.isEmpty()) {
                        imageList.removeAt(position)
                    } else {
                        // images already on the server are only flagged as deleted
                        val image = imageList.firstOrNull { it.id == imageList[position].id }
                        image?.deleted = true
                    }
                    countPhotos--
                    adapterPhoto?.notifyDataSetChanged()
                    // The photo row is hidden once the visible count reaches zero, the reverse of
                    // the check in sendImages.
                    if (countPhotos == 0) {
                        gone(addNewsFeedBinding.rvPhoto)
                    }
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Looks up residents of the current user's unit and hides the progress first; if unitsId is
     * null nothing more happens and the picker stays hidden.
     */
    private fun getAllResidentsByUnit() {
        hideProgress()
        dataManager.unitsId?.let { unitId ->
            dbHelper.getAllResidents("userTypeId", DataManager.USER_TYPE_RESIDENT, "unitsId", unitId, "", UserContact(), object : BaseServerDataHelper.UsersDataListener {
                override fun onUsersLoaded(residentUserList: ArrayList<UserContact>?) {
                    if (residentUserList != null) {
                        // Shows the resident count as underlined HTML, for example "4 people",
                        // with the label lowercased in the app locale, then reveals the picker; a
                        // failed lookup leaves it hidden.
                        ViewUtil.setHtmlData(
                                addNewsFeedBinding.clMakePost.findViewById(R.id.tvVisiblePeopleCount),
                                "<u>${residentUserList.size} ${context?.resources?.getString(R.string.reservation_people)?.lowercase(LocaleHelper.appLocale)}</u>"
                        )

                        addNewsFeedBinding.clMakePost.findViewById<TextView>(R.id.tvMakePostVisible).text = context?.resources?.getString(R.string.community_make_this_post_visible_to) + ":"

                        visible(addNewsFeedBinding.clMakePost)
                    }
                }

                override fun onUserDataFailed() {
                }

            })
        }
    }

    /**
     * Starts the global resident contact load only if it is neither running nor finished. When the
     * load is already finished the unit lookup runs now; otherwise a progress indicator waits for
     * the loaded event.
     */
    private fun checkResidentListLoad() {
        if (!dataManager.isResidentUsersLoading && !dataManager.isResidentUsersLoaded) {
            App.baseServerDataHelper.getAllResidentsContacts(currentPage = dataManager.residentLoadingCurrentPage)
        }

        if (dataManager.isResidentUsersLoaded) {
            getAllResidentsByUnit()
        } else {
            showProgress()
            addObservableEventBus()
        }
    }

    private fun addObservableEventBus() {
        // The subscription lives until onDestroy or until a new view replaces it, and each
        // matching event repeats the unit lookup.
        disposable?.dispose()
        // Only the resident_contact_loaded event is handled, and other events are ignored.
        disposable = EventBus.events.subscribe(Consumer { event: Event ->

            when (event.event) {
                "resident_contact_loaded" -> {
                    hideProgress()
                    getAllResidentsByUnit()
                }
            }

        })
    }

    /**
     * Ends the event bus subscription so a late resident event does not reach a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Send is enabled only when the trimmed title is non-empty, so a title of "   " keeps it grey
     * and unclickable; without a context the state is left as it was.
     */
    private fun changeSendButtonBG() {

        context?.let { context ->
            if (addNewsFeedBinding.etTitle.text.trim().isNotEmpty()) {
                addNewsFeedBinding.ivSend.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
                addNewsFeedBinding.ivSend.isClickable = true
                addNewsFeedBinding.ivSend.isEnabled = true
            } else {
                addNewsFeedBinding.ivSend.setColorFilter(ContextCompat.getColor(context, R.color.dividerListsGrey))
                addNewsFeedBinding.ivSend.isClickable = false
                addNewsFeedBinding.ivSend.isEnabled = false
            }
        }

    }

    companion object {
        /**
         * Arguments passed here drive the screen: isEdit picks edit mode, service_id names the
         * post to edit and news_type picks the category for a new post.
         */
        fun newInstance(bundle: Bundle): AddNewsFeedFragment {
            val fragment = AddNewsFeedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
