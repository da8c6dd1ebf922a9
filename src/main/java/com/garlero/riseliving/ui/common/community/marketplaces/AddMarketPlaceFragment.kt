/*
 * Drives the screen for creating or editing a marketplace post: the user enters a title,
 * description and price, picks a category in a MarketPlaceCategoryFragment dialog and attaches
 * photos through the image-picking base class. The presence of the "isEdit" argument selects edit
 * mode, where the form is filled from the item held in the activity-scoped
 * MarketPlaceSharedViewModel and the edited result is sent back there; otherwise a new post is
 * created. Requests go through NewsFeedViewModel, whose add and edit events drive the progress
 * indicator, error display and closing of the screen. The submit button is re-evaluated after each
 * change to title, price, category or photos, and leaving with unsaved input asks for
 * confirmation.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentAddMarketPlaceBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.hideKeyboard
import com.garlero.riseliving.interfaces.OnCacheLoadListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult
import com.garlero.riseliving.models.common.community.newsfeed.EditNewsFeedRequest
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.resident.common.community.newsfeed.AddEditNewsFeedResponse
import com.garlero.riseliving.models.staff.CreateNewsRequest
import com.garlero.riseliving.ui.common.community.marketplaces.viewmodel.MarketPlaceSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.resident.helper.GettingFileImageWithFragment
import com.garlero.riseliving.utils.ViewUtil
import io.realm.RealmChangeListener
import io.realm.RealmResults
import timber.log.Timber

class AddMarketPlaceFragment : GettingFileImageWithFragment("MARKET_PLACE") {

    private lateinit var addMarketPlaceBinding: FragmentAddMarketPlaceBinding


    /**
     * Item loaded for editing; isDataExist compares the form against it to decide whether leaving
     * needs confirmation. Stays null in add mode.
     */
    private var newsFeedDetailResponse: NewsFeedItem? = null

    companion object {
        /**
         * The bundle decides the mode: an "isEdit" key switches to editing, and editMarketPlace
         * reads the post id from "service_id".
         */
        fun newInstance(bundle: Bundle) = AddMarketPlaceFragment().apply {
            arguments = bundle
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        addMarketPlaceBinding = FragmentAddMarketPlaceBinding.inflate(inflater, container, false)
        return addMarketPlaceBinding.root
    }

    /**
     * Only refreshes the submit button, because a change in the photo count can enable or disable
     * it.
     */
    override fun sendImages() {
        changeSubmitButtonBG()
    }

    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    /**
     * Shared at activity scope so the item to edit comes in, and the created or edited item goes
     * out, through the same instance the calling screen uses.
     */
    private val marketPlaceShareViewModel: MarketPlaceSharedViewModel by activityViewModels()
    /**
     * One dialog instance is kept for the fragment's lifetime, so the click handler can check
     * whether it is already showing before showing it again.
     */
    val marketPlaceCategoryFragment = MarketPlaceCategoryFragment()
    /**
     * An empty id means no category is chosen, which keeps submit disabled and makes the label
     * show the "select type" text.
     */
    var marketPlaceCategoryId = ""
    var marketPlaceCategoryName = ""
    /**
     * Cached categories, used after a successful edit to attach full category info to the returned
     * item by matching ids.
     */
    private var categoryList: ArrayList<MarketPlaceCategoryResult> = ArrayList()
    private var categoryResults: RealmResults<MarketPlaceCategoryResult>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI runs first so the bindings and watchers exist before cached categories and view
        // model events arrive.
        initUI()
        getMarketPlaceCategoryFromCache()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Logs a different screen-view name for residents and staff.
        if (dataManager.isResident)
            sendFirebaseAnalyticsScreenView(analyticsNames.residentNewsFeedPost)
        else
            sendFirebaseAnalyticsScreenView(analyticsNames.staffNewsFeedPost)
    }

    private fun initUI() {
        addMarketPlaceBinding.tvPrice.text =
            context?.resources?.getString(R.string.community_set_your_price) + ":"
        addMarketPlaceBinding.tvCategoroy.text =
            context?.resources?.getString(R.string.common_category) + ":"

        // Called before any watcher is attached so the button starts disabled on an empty form.
        changeSubmitButtonBG()
        loadInfoUser()
        setOnClickListener()
        initPhotoAdapter()

        addMarketPlaceBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Shows the characters left out of 50, counted on trimmed text; for example "
                // Bike " trims to 4 characters and shows 46.
                addMarketPlaceBinding.tvTitleTextCount.text =
                    (50 - addMarketPlaceBinding.etTitle.text.trim().length).toString()
                changeSubmitButtonBG()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        addMarketPlaceBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Same remaining-count display for the description with a limit of 750; unlike the
                // title, this does not touch the submit button.
                addMarketPlaceBinding.tvDescriptionTextCount.text =
                    (750 - addMarketPlaceBinding.etDescription.text.trim().length).toString()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        addMarketPlaceBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A lone "$" (trimmed length below 2) is cleared. Text without "$" that is not
                // empty goes through setMarketPlacePrice, whose setText triggers this watcher
                // again.
                if (addMarketPlaceBinding.etPrice.text.trim().contains("$")) {
                    if (addMarketPlaceBinding.etPrice.text.trim().length < 2)
                        addMarketPlaceBinding.etPrice.setText("")
                } else if (addMarketPlaceBinding.etPrice.text.trim().isNotEmpty()) {
                    setMarketPlacePrice(addMarketPlaceBinding.etPrice.text.toString())
                }
                // Runs after every price edit, including clearing, so an empty price disables
                // submit.
                changeSubmitButtonBG()
            }
        })


        arguments?.let { bundle ->
            if (bundle.containsKey("isEdit")) {
                // The edit form is filled from the shared view model only when the marketplace
                // service is accessible.
                if (isServiceCategoryAccess("mrktplc")) {
                    // Observed with the view lifecycle owner so the observer is dropped with the
                    // view and the form is filled again when the view is recreated.
                    marketPlaceShareViewModel.mutableMarketPlaceItemForEdit.observe(viewLifecycleOwner,
                        { response ->
                            response.let {
                                // Emissions with an empty id are ignored, so an unset item does
                                // not wipe the form.
                                if (it.id.isNotEmpty()) {
                                    newsFeedDetailResponse = it
                                    // Cleared before setMarketPlace appends the item's images, so
                                    // a repeated emission does not duplicate photos.
                                    imageList.clear()
                                    setMarketPlace(it)
                                }
                            }
                        })
                }
            }
        }

    }

    fun setOnClickListener() {
        addMarketPlaceBinding.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                when (v.id) {
                    R.id.ivBack -> {
                        // Hides the keyboard first, because isDataExist may open a dialog or leave
                        // the screen.
                        context?.hideKeyboard(view)
                        isDataExist()
                    }
                    R.id.tvCategoryValue -> {
                        // Skips showing when the dialog is already visible or showing, so a quick
                        // double tap does not add the same fragment twice.
                        if (!marketPlaceCategoryFragment.isVisible && (marketPlaceCategoryFragment.dialog == null || marketPlaceCategoryFragment.dialog?.isShowing == false)) {
                            marketPlaceCategoryFragment.setListener(object : MarketPlaceCategoryFragment.Listener {
                                override fun onCategorySelect() {
                                    // The previous choice is cleared first and then replaced by
                                    // each selected entry in turn; if several are selected the
                                    // last one wins, and if none is selected the category stays
                                    // empty.
                                    clearSelectedCategory()
                                    for (category in marketPlaceCategoryFragment.categoryList.filter { it.isSelected }) {
                                        marketPlaceCategoryId = category.id
                                        marketPlaceCategoryName = category.name
                                    }
                                    resetMarketPlaceCategoryView()
                                }
                            }, marketPlaceCategoryId)
                            marketPlaceCategoryFragment.show(childFragmentManager, "MarketPlaceCategoryFragment")
                        }
                    }
                    R.id.clAddImage -> {
                        // Only one image is picked per tap.
                        showDialogSourceImage(isMultipleImagePicker = false)
                    }
                    R.id.btnSubmit -> {
                        onContentLoadStart()
                    }
                }
            }
        })
    }

    override fun onContentLoadStart() {
        context?.hideKeyboard(view)
        // Nothing is sent unless checkConnection returns true.
        if (checkConnection(context)) {
            if (arguments?.containsKey("isEdit") == true) {
                editMarketPlace()
            } else {
                addMarketPlace()
            }
        }
    }

    private fun setMarketPlace(newsFeedDetailResponse: NewsFeedItem?) {
        // Fills the form only when the item has a non-empty id.
        if (newsFeedDetailResponse?.id.isNullOrEmpty().not()) {
            addMarketPlaceBinding.etTitle.setText(newsFeedDetailResponse?.title)
            addMarketPlaceBinding.etDescription.setText(newsFeedDetailResponse?.content)
            // The price is passed through the same formatting the price field uses, which is also
            // the form isDataExist compares against.
            setMarketPlacePrice(newsFeedDetailResponse?.price?.toString())
            newsFeedDetailResponse?.marketPlaceCategoryInfo?.let {
                marketPlaceCategoryId = it.id
                marketPlaceCategoryName = it.name
            }
            resetMarketPlaceCategoryView()

            val imageArrayList = newsFeedDetailResponse?.images
            imageArrayList?.let {
                imageList.addAll(it)
                // countPhotos is set from the list size so isSubmitButtonEnable sees the loaded
                // photos.
                countPhotos = imageList.size
                adapterPhoto?.notifyDataSetChanged()
                // The empty-state add area is hidden because photos exist; addImageSelectorIcon
                // then provides the add entry in the photo list.
                addMarketPlaceBinding.clAddImage.gone()
                addImageSelectorIcon()
            }
        }

    }

    private fun addMarketPlace() {
        val createNewsFeedModel = CreateNewsRequest()
        // Both add and edit send category 3 together with a marketplace category id.
        createNewsFeedModel.addNewsFeedData.category = 3
        createNewsFeedModel.addNewsFeedData.content = addMarketPlaceBinding.etDescription.text.toString()
        createNewsFeedModel.addNewsFeedData.title = addMarketPlaceBinding.etTitle.text.toString()

        if (addMarketPlaceBinding.etPrice.text.toString().contains("$")) {
            // A leading or embedded "$" is stripped before sending, so "$25" is sent as "25".
            createNewsFeedModel.addNewsFeedData.price = addMarketPlaceBinding.etPrice.text.toString().replace("$", "")
        } else createNewsFeedModel.addNewsFeedData.price = addMarketPlaceBinding.etPrice.text.toString()
        createNewsFeedModel.addNewsFeedData.marketplaceCategoryId = marketPlaceCategoryId
        createNewsFeedModel.imageList.clear()
        // Drawable entries (the add tile) are filtered out so only real photos are uploaded.
        createNewsFeedModel.imageList.addAll(imageList.filterNot { it.isDrawableImage })

        newsFeedViewModel.createNewsFeed(createNewsFeedModel)
    }

    private fun editMarketPlace() {
        val createNewsFeedModel = EditNewsFeedRequest()
        createNewsFeedModel.editNewsFeedData.title = addMarketPlaceBinding.etTitle.text.toString()
        createNewsFeedModel.editNewsFeedData.content = addMarketPlaceBinding.etDescription.text.toString()
        createNewsFeedModel.editNewsFeedData.category = 3
        if (addMarketPlaceBinding.etPrice.text.toString().contains("$")) {
            createNewsFeedModel.editNewsFeedData.price = addMarketPlaceBinding.etPrice.text.toString().replace("$", "")
        } else createNewsFeedModel.editNewsFeedData.price = addMarketPlaceBinding.etPrice.text.toString()
        // The post id comes from the "service_id" argument, not from newsFeedDetailResponse.
        createNewsFeedModel.editNewsFeedData.newsFeedId = arguments?.getString("service_id")
        createNewsFeedModel.editNewsFeedData.marketplaceCategoryId = marketPlaceCategoryId

        createNewsFeedModel.images.clear()
        // Unlike addMarketPlace, the whole imageList is sent here, drawable entries included.
        createNewsFeedModel.images.addAll(imageList)

        newsFeedViewModel.editNewsFeed(createNewsFeedModel)
    }

    private fun observeLiveData() {
        newsFeedViewModel.addNewsFeedEvent.observe(
            viewLifecycleOwner
        ) {
            // Progress is hidden on every emission; the Loading branch shows it again, so only one
            // state is visible at a time.
            hideProgress()
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }
                is Result.Success -> {
                    communityPostFirebaseEvent()
                    // The approval alert, and with it leaving the screen, only happens when the
                    // response has both a message and an item; otherwise the user stays on the
                    // form.
                    it.data.msg?.let { message ->
                        if (it.data.newsFeedItem != null)
                            newsFeedApprovalPendingAlert(message, it.data.newsFeedItem!!)
                    }
                }
                Result.Loading -> {
                    showProgress()
                }
            }
        }

        newsFeedViewModel.editNewsFeedEvent.observe(
            viewLifecycleOwner
        ) {
            hideProgress()
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }
                is Result.Success -> {
                    it.data.newsFeedItem?.let { updatedModel ->
                        val category = categoryList.firstOrNull { it.id == updatedModel.marketplaceCategoryId }
                        if (category != null) {
                            updatedModel.marketPlaceCategoryInfo = category
                        }
                        // Published to the shared view model before going back, so the previous
                        // screen can pick up the edited item.
                        marketPlaceShareViewModel.setMarketPlaceEditedItem(updatedModel)
                    }
                    activity?.onBackPressed()
                }
                Result.Loading -> {
                    showProgress()
                }
            }
        }

    }

    private fun communityPostFirebaseEvent() {
        val bundle = Bundle()
        bundle.putString(analyticsNames.property, dataManager.propertyName)
        bundle.putString(
            analyticsNames.residentType,
            if (dataManager.isResident) context?.resources?.getString(R.string.common_resident) else context?.resources?.getString(R.string.common_staff_label)
        )
        // Reports whether any image entry exists; this counts imageList as a whole, not only
        // uploaded photos.
        bundle.putBoolean(analyticsNames.hasAttachment, imageList.isNotEmpty())
        analyticsNames.sendFirebaseAnalyticsCustomEvent(analyticsNames.communityFeedPostedEvent, bundle)
    }

    private fun loadInfoUser() {
        addMarketPlaceBinding.tvUserName.text = dataManager.userName
        context?.let {
            ViewUtil.loadAvatarImage(
                dataManager.avatar,
                dataManager.symbolName,
                addMarketPlaceBinding.ivAvatar,
                it,
                addMarketPlaceBinding.progressBarAvatar
            )
        }
    }

    /**
     * Used by isDataExist for both add and edit; only the message differs.
     */
    private fun exitConfirmationAlert(message: String?) {
        context?.let { context ->
            val alertDialogBuilder = AlertDialog.Builder(
                context
            )
            alertDialogBuilder.setTitle(context.resources.getString(R.string.community_leave_page))
            alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(
                    context.resources.getString(R.string.community_leave)
                ) { dialog, id ->
                    dialog.dismiss()
                    // Leaves through the activity's back handling rather than popping this
                    // fragment directly.
                    activity?.onBackPressed()
                }
                .setNegativeButton(
                    context.resources.getString(
                        R.string.common_cancel
                    )
                ) { dialog, which ->
                    dialog.dismiss()
                }

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            // Button colours are set after show(), since the dialog's buttons are only available
            // once it is shown.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.blueTheme))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.textLightGrey))
        }
    }

    /**
     * In add mode any typed title or description, or any image, asks for confirmation; price and
     * category alone do not.
     */
    internal fun isDataExist() {
        if (arguments?.containsKey("isEdit") == true) {
            // In edit mode the post counts as unchanged when the title, the price text (formatted
            // as setMarketPlacePrice shows it) and the category id all match the loaded item. The
            // description is not compared.
            if (newsFeedDetailResponse?.title == addMarketPlaceBinding.etTitle.text.toString()
                && context?.resources?.getString(R.string.common_price)?.format("${newsFeedDetailResponse?.price}") == addMarketPlaceBinding.etPrice.text.toString()
                && newsFeedDetailResponse?.marketPlaceCategoryInfo?.id == marketPlaceCategoryId
            ) {
                // With those fields unchanged, the screen closes without asking only if there are
                // no images or the photo count (the add tile left out) equals the original count.
                if (imageList.isEmpty() || newsFeedDetailResponse?.images?.size == imageList.count { !it.isDrawableImage }) {
                    activity?.onBackPressed()
                } else {
                    exitConfirmationAlert(context?.resources?.getString(R.string.community_edit_newsfeed_exist_screen))
                }
            } else exitConfirmationAlert(context?.resources?.getString(R.string.community_edit_newsfeed_exist_screen))
        } else if (addMarketPlaceBinding.etTitle.text.isNotEmpty() || addMarketPlaceBinding.etDescription.text.isNotEmpty() || imageList.isNotEmpty()
        ) {
            exitConfirmationAlert(context?.resources?.getString(R.string.community_add_newsfeed_exist_screen))
        } else activity?.onBackPressed()
    }

    /**
     * A single-button dialog; tapping outside does not dismiss it, so the user confirms through
     * the button, which hands the new item to the shared view model and closes the screen.
     */
    private fun newsFeedApprovalPendingAlert(message: String, newsFeedItem: NewsFeedItem) {
        context?.let { context ->
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("${context.resources.getString(R.string.submitted)}!")
            alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(
                    context.resources.getString(R.string.community_go_to_marketplace)
                ) { dialog, id ->
                    dialog.dismiss()
                    // Set before onBackPressed so the item is already in the shared view model
                    // when the previous screen resumes.
                    marketPlaceShareViewModel.setMarketPlaceItem(newsFeedItem)
                    activity?.onBackPressed()
                }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blueTheme))
        }
    }

    /**
     * Only resets the fields; resetMarketPlaceCategoryView must be called to update the label and
     * the submit button.
     */
    fun clearSelectedCategory() {
        marketPlaceCategoryName = ""
        marketPlaceCategoryId = ""
    }

    internal fun resetMarketPlaceCategoryView() {
        // An empty name shows the "select type" text instead of a blank label.
        addMarketPlaceBinding.tvCategoryValue.text =
            if (marketPlaceCategoryName.isEmpty()) context?.resources?.getString(R.string.common_select_type) else marketPlaceCategoryName
        changeSubmitButtonBG()
    }

    /**
     * Styling and enabled state are changed together, so a greyed button can never be tapped. Does
     * nothing while no context is attached.
     */
    private fun changeSubmitButtonBG() {
        context?.let { context ->
            // for change background of submit button
            if (!isSubmitButtonEnable()) {
                addMarketPlaceBinding.btnSubmit.setTextColor(ContextCompat.getColor(context, R.color.inactiveTabTextColor))
                ViewUtil.changeBackground(context, addMarketPlaceBinding.btnSubmit, R.color.inactiveTabColor)
                addMarketPlaceBinding.btnSubmit.isClickable = false
                addMarketPlaceBinding.btnSubmit.isEnabled = false
            } else {
                addMarketPlaceBinding.btnSubmit.setTextColor(ContextCompat.getColor(context, R.color.white))
                ViewUtil.changeBackground(context, addMarketPlaceBinding.btnSubmit, R.color.dark_sky_blue)
                addMarketPlaceBinding.btnSubmit.isClickable = true
                addMarketPlaceBinding.btnSubmit.isEnabled = true
            }
        }
    }

    private fun isSubmitButtonEnable(): Boolean {
        // All four must hold: a non-empty title (not trimmed, so spaces count), a non-empty price,
        // a chosen category and at least one photo. The description is optional.
        return (addMarketPlaceBinding.etTitle.text.isNotEmpty()
                && addMarketPlaceBinding.etPrice.text?.isNotEmpty() == true
                && marketPlaceCategoryId.isNotEmpty()
                && countPhotos > 0)
    }

    private fun getMarketPlaceCategoryFromCache() {
        // Emptied at once so a recreated view does not keep an older list until the query
        // finishes.
        categoryList.clear()
        val listener = object : OnCacheLoadListener<MarketPlaceCategoryResult> {
            override fun onResponse(response: List<MarketPlaceCategoryResult>) {
                categoryList.clear()
                categoryList.addAll(response)
            }
        }
        // Loads the cached categories asynchronously and hands them over once the query has finished
        try {
            // The query runs asynchronously. The listener can fire on the first load and again on
            // later changes, and each time the results replace categoryList.
            categoryResults = dbHelper.mRealm.where(MarketPlaceCategoryResult::class.java)?.findAllAsync()
            categoryResults?.addChangeListener(
                RealmChangeListener<RealmResults<MarketPlaceCategoryResult>> { results ->
                    if (results.isLoaded) {
                        // Takes the list only if every element is a MarketPlaceCategoryResult; if
                        // any is not, the sizes differ, takeIf yields null and no update is made.
                        val list = results.filterIsInstance<MarketPlaceCategoryResult>()
                            .takeIf { it.size == results.size }
                        // Results can become invalid, for example after the Realm is closed, so
                        // they are passed on only while still valid.
                        if (list != null && results.isValid) {
                            listener.onResponse(list)
                        }
                    }
                    dbHelper.mRealm.executeTransactionAsync { }
                })
        } catch (e: Exception) {
            // A failure here is only logged; categoryList stays empty and edited items keep the
            // category info they were returned with.
            Timber.d("getDataList Exception " + e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getMarketPlaceCategoryFromCache registers a new listener each time the view is created.
        categoryResults?.removeAllChangeListeners()
    }

    /**
     * Formats the value with the common_price string resource and writes it into the price field,
     * which triggers the price watcher again.
     */
    private fun setMarketPlacePrice(price: String?) {
        context?.resources?.getString(R.string.common_price)?.let { priceStr ->
            addMarketPlaceBinding.etPrice.setText(String.format(priceStr, price))
        }
        // Moves the cursor to the end so typing continues after the formatted text.
        addMarketPlaceBinding.etPrice.setSelection(addMarketPlaceBinding.etPrice.length())
    }
}
