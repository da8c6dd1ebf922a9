/*
 * Shows one marketplace listing, loaded by the "service_id" argument through NewsFeedViewModel. It
 * lets the listing's author mark it sold, edit it or delete it, and lets other users contact the
 * seller. onViewCreated reads the id, adds an image carousel child fragment, wires the click
 * listener and the observers, then requests the detail. Each Result event drives the progress
 * indicator, the error messages and setMarketPlaceDetails, which fills the bound layout and
 * chooses the author or the buyer controls. Activity-scoped shared view models carry edits,
 * deletions, detail items and new comments between this screen, the screen behind it and the chat
 * screen opened on top. Sharing first gathers image URIs, counting pending asynchronous loads, and
 * only then launches an e-mail intent.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.DialogNewsFeedActionBinding
import com.garlero.riseliving.databinding.FragmentMarketPlaceDetailBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.common.marketplace.MarketPlaceCommentData
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusRequest
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.carousel.model.CarouselImage
import com.garlero.riseliving.ui.common.carousel.view.ImageCarouselFragment
import com.garlero.riseliving.ui.common.carousel.viewModel.CarouselViewModel
import com.garlero.riseliving.ui.common.comments.viewModel.CommentSharedViewModel
import com.garlero.riseliving.ui.common.community.marketplaces.viewmodel.MarketPlaceSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.resident.helper.coments.ChatSeller
import com.garlero.riseliving.ui.resident.helper.coments.ChatSellerAdapter
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.Utils
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible

import java.util.ArrayList

class MarketPlaceDetailFragment : BaseFragment() {

    /**
     * Stays null until initSellerThreadAdapter runs, and stays null if no context is attached
     * then; the notify calls use safe calls, so they are skipped in that case.
     */
    private var chatSellerAdapter: ChatSellerAdapter? = null
    /**
     * Becomes true only when the shared view model delivers an edited item. The back button then
     * publishes the current item through updateMarketPlace before leaving.
     */
    private var isMarketPlaceEdited = false
    private lateinit var marketPlaceDetailBinding: FragmentMarketPlaceDetailBinding
    /**
     * The listing being shown. It is replaced by the fetch result, by an edited item or by a
     * shared detail item. It is null until the first of these arrives, so every read goes through
     * a safe call.
     */
    internal var marketPlaceDetailResponse: NewsFeedItem? = null
    /**
     * Scoped to this fragment, so its events belong to this screen alone. The three view models
     * below are scoped to the activity and are shared with other screens.
     */
    private val newsFeedViewModel:NewsFeedViewModel by viewModels()
    internal val marketPlaceSharedViewModel:MarketPlaceSharedViewModel by activityViewModels()
    private val carouselViewModel:CarouselViewModel by activityViewModels()
    private val commentSharedViewModel:CommentSharedViewModel by activityViewModels()
    /**
     * Falls back to an empty string when the argument is missing, and that empty id is then used
     * for every request.
     */
    private var marketPlaceId =""

    /**
     * Content URIs of the images attached to the share e-mail. They are gathered only while the
     * list is empty, so a second share reuses the first set.
     */
    internal var urisImages: ArrayList<Uri> = arrayListOf()
    /**
     * Number of image loads still pending. Each cache miss in loadImagesForEmail adds one and each
     * onEmailImageLoaded call removes one; the e-mail is composed when it reaches zero.
     */
    internal var imagesLeftToLoad = 0
    /**
     * Handed to the adapter as the same list object, so it is changed in place and then the
     * adapter is notified.
     */
    private val chatList = arrayListOf<ChatSeller>()

    companion object {
        // The bundle is expected to carry "service_id", which onViewCreated reads as the listing
        // id.
        fun newInstance(bundle:Bundle) : MarketPlaceDetailFragment{
            val fragment = MarketPlaceDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. Share goes ahead only if both permissions come back granted; a
     * denial or a missing key ends the share silently.
     */
    private val requestStoragePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if ((permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) && (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true)) {
                getMarketPlaceImages()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The carousel view model is activity-scoped, so it is reset before this screen's carousel
        // child is created.
        carouselViewModel.resetPreviousInstance()
        marketPlaceDetailBinding = FragmentMarketPlaceDetailBinding.inflate(inflater, container, false)
        return marketPlaceDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on each view creation, so a recreated view does not publish an edit on back
        // unless a new edit arrives.
        isMarketPlaceEdited = false
        marketPlaceId = arguments?.getString("service_id")?:""
        // The observers are attached before onContentLoadStart issues the request, so the Loading
        // and Success events of that request are seen.
        initUi()
        initSetOnClickListener()
        observeLiveData()
        onContentLoadStart()
    }

    fun initUi() {
        initCarouselFragment()
        initSellerThreadAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen name depends on whether the user is a resident or staff.
        if (dataManager.isResident) {
            sendFirebaseAnalyticsScreenView(analyticsNames.residentMarketplaceDetails)
        } else {
            sendFirebaseAnalyticsScreenView(analyticsNames.staffMarketplaceDetails)
        }
    }

    private fun initSetOnClickListener() {
        // Hands the listener to the layout binding; the views call it and it dispatches by view
        // id.
        marketPlaceDetailBinding.clickListener = this@MarketPlaceDetailFragment.clickListener
    }

    private val clickListener : View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivBack -> {
                // The edit is published before the back press, so the screen underneath can pick
                // up the changed item.
                if (isMarketPlaceEdited){
                    updateMarketPlace()
                }
                this@MarketPlaceDetailFragment.activity?.onBackPressed()
            }
            R.id.btnMarkSold -> {
                confirmMarkAsSoldDialog()
            }
            R.id.ivMenu -> {
                // The menu opens the edit and delete dialog only when isMarketPlaceEditEnable
                // allows it; otherwise it goes straight to the delete confirmation.
                if (isMarketPlaceEditEnable()) {
                    showDialogAction()
                }else {
                    deleteMarketPlaceAlert()
                }
            }
            R.id.ivShare -> {
                requestStoragePermission()
            }
            R.id.btnContactSeller -> {
                openContactSeller()
            }
        }
    }

    override fun onContentLoadStart() {
        getMarketPlaceDetail()
    }

    fun getMarketPlaceDetail() {
        // The request is made only with access to the "mrktplc" category. Without it,
        // setMarketPlaceDetails never runs, so mainLayout is never made visible from here.
        if (isServiceCategoryAccess("mrktplc")){
            newsFeedViewModel.getNewsFeedDetail(marketPlaceId)
        }
    }

    private fun initCarouselFragment(){
        // The carousel is given a height of the 250dp dimension. The tag names it in the child
        // fragment manager.
        val mImageCarouselFragment: ImageCarouselFragment =
            ImageCarouselFragment.newInstance(resources.getDimensionPixelSize(R.dimen.dimen_250dp))
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.flCarouselImage, mImageCarouselFragment, "ImageCarouselFragment")
        fragmentTransaction.commit()
    }

    private fun observeLiveData() {
        newsFeedViewModel.newsFeedDetailEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    // A failure shows the exception message, or the generic fallback string when
                    // there is none.
                    hideProgress()
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }
                is Result.Success -> {
                    hideProgress()
                    // The success payload wraps the listing in its own data field.
                    marketPlaceDetailResponse = it.data.data
                    setMarketPlaceDetails()
                }
                is Result.Loading -> {
                    showProgress()
                }
                else -> {}
            }
        }

        newsFeedViewModel.deleteNewsFeedEvent.observe(viewLifecycleOwner) {
            // Progress is hidden on every event; the Loading branch shows it again.
            hideProgress()
            when (it) {
                is Result.Failure -> displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong) )
                is Result.Success -> {
                    Bundle().putBoolean("is_delete_item",true)
                    // The locally stored copy is removed, the id is published as deleted, and the
                    // screen closes.
                    dbHelper.removeObjectById(marketPlaceId, NewsFeedItem())
                    updateMarketPlace(true)
                    activity?.onBackPressed()
                }
                Result.Loading -> {showProgress()}
            }
        }

        marketPlaceSharedViewModel.getMarketPlaceEditedItem().observe(viewLifecycleOwner){
            // Items with an empty id are ignored.
            if (it.id.isNotEmpty()) {
                isMarketPlaceEdited = true
                marketPlaceDetailResponse = it
                setMarketPlaceDetails()
            }
        }

        newsFeedViewModel.marketPlaceSoldEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    hideProgress()
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }
                is Result.Success -> {
                    // The local flag is flipped instead of refetching, which mirrors the request
                    // that sent the opposite of isSold. For example, isSold false sends sold true;
                    // on success isSold becomes true and the button is disabled.
                    marketPlaceDetailResponse?.let { item -> item.isSold = !item.isSold }
                    displayError(it.data.message)
                    setMarketPlaceStatus()
                    // As with a delete, the stored copy is removed and the id goes out through the
                    // deleted-listing channel. The observer near the end of this method closes
                    // this screen only while it is hidden.
                    dbHelper.removeObjectById(marketPlaceId, NewsFeedItem())
                    updateMarketPlace(true)
                    hideProgress()
                }
                is Result.Loading -> {showProgress() }
                else -> {}
            }
        }

        newsFeedViewModel.marketPlaceSellerThreadListEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }
                is Result.Success -> {
                    val chatDataList = it.data.dataList
                    // A null or empty list hides only the thread list; the heading and the divider
                    // keep their earlier visibility.
                    if (!chatDataList.isNullOrEmpty()) {
                        // The list is rebuilt from scratch on each success, so repeated fetches do
                        // not add duplicate threads.
                        chatList.clear()
                        for (item in chatDataList){
                            chatList.add(createChatSellerList(item))
                        }
                        marketPlaceDetailBinding.rvSellerThread.setVisible(chatList.isNotEmpty())
                        marketPlaceDetailBinding.tvConversations.setVisible(chatList.isNotEmpty())
                        marketPlaceDetailBinding.divider.setVisible(chatList.isNotEmpty())
                        chatSellerAdapter?.notifyDataSetChanged()
                    }else{
                        marketPlaceDetailBinding.rvSellerThread.gone()
                    }
                }
                else -> {}
            }
        }
        // openContactSeller posts to this same LiveData, so this screen also re-renders with the
        // item it has just posted.
        marketPlaceSharedViewModel.mutableSetMarketPlaceDetail.observe(viewLifecycleOwner){
            if (it.id.isNotEmpty()){
                marketPlaceDetailResponse = it
                setMarketPlaceDetails()
            }
        }
        observeCommentData()
        // A listing deleted from the conversation screen on top of this one closes this screen too.
        marketPlaceSharedViewModel.getDeletedMarketPlace().observe(viewLifecycleOwner) {
            // isHidden is true only while another fragment covers this one, so a delete done on
            // this screen itself does not trigger a second back press.
            if (it == marketPlaceId && isHidden) {
                activity?.onBackPressed()
            }
        }
    }

    private fun observeCommentData() {
        commentSharedViewModel.observeOnCommentData().observe(viewLifecycleOwner) { mCommentData ->
            if (!mCommentData.id.isNullOrEmpty()) {
                updateSellerChatList(createChatSellerList(mCommentData))
            }
        }
    }

    private fun setMarketPlaceDetails(){
        marketPlaceDetailBinding.mainLayout.visible()
        // The avatar is loaded only while a context is attached.
        context?.let {
            ViewUtil.loadAvatarImage(marketPlaceDetailResponse?.author?.profileImg, marketPlaceDetailResponse?.author?.symbolName,
                marketPlaceDetailBinding.ivAvatar, it, marketPlaceDetailBinding.progressBarAvatar)
        }
        val carouselImages: ArrayList<CarouselImage> = arrayListOf()
        marketPlaceDetailResponse?.images?.let {
            it.forEach {
                // Images with an empty URL are skipped. The carousel frame is hidden when no
                // images remain.
                if (it.url.isNotEmpty()) {
                    carouselImages.add(
                        CarouselImage(
                            it.url
                        )
                    )
                }
            }
        }
        marketPlaceDetailBinding.flCarouselImage.setVisible(carouselImages.isNotEmpty())
        // postValue lets the carousel child fragment pick the list up on the main thread.
        try { carouselViewModel.mutableCarouselImage.postValue(carouselImages)
        }catch (e: Exception) {e.printStackTrace()}

        marketPlaceDetailBinding.tvMarketPlaceDescription.displayExpandableText(marketPlaceDetailResponse?.content)
        marketPlaceDetailBinding.newsFeedData = marketPlaceDetailResponse
        marketPlaceDetailBinding.executePendingBindings()

        // When the author or author id is null, the ids do not match and the buyer controls are
        // shown. Only the author's view loads the sold state and the buyer threads.
        if (dataManager.userId != marketPlaceDetailResponse?.author?.id){
            marketPlaceDetailBinding.ivMenu.gone()
            marketPlaceDetailBinding.btnMarkSold.gone()
            marketPlaceDetailBinding.btnContactSeller.visible()
        }else {
            marketPlaceDetailBinding.ivMenu.visible()
            marketPlaceDetailBinding.btnMarkSold.visible()
            marketPlaceDetailBinding.btnContactSeller.gone()
            setMarketPlaceStatus()
            getMarketPlaceComment()
        }
        // The label shows keepalive minus the value from getDaysAfterDate. With a keepalive of 30
        // and a value of 12, the count is 18, used both to pick the plural form and as its format
        // argument. A null keepalive leaves the label unchanged.
        val remainingDays = TimeUtil.getDaysAfterDate(marketPlaceDetailResponse?.created)
        dataManager.marketplaceKeepalive?.let {
            marketPlaceDetailBinding.tvDateChat.text = context?.resources?.getQuantityString(R.plurals.community_day_left_count
                ,it - remainingDays, it - remainingDays)
        }
    }

    /**
     * Builds a dialog from a custom layout. Each action listener gets the dialog so it can close
     * it, and the transparent window background lets the layout draw its own shape.
     */
    private fun showDialogAction(){
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            val dialogBinding = DialogNewsFeedActionBinding.inflate(LayoutInflater.from(it))
            dialogBuilder.setView(dialogBinding.root)
            val dialog = dialogBuilder.create()
            dialogBinding.tvEdit.setOnClickListener(MarketPlaceDetailFragmentEditClickListener(dialog, this@MarketPlaceDetailFragment))
            dialogBinding.tvDelete.setOnClickListener(MarketPlaceDetailFragmentDeleteClickListener(dialog, this@MarketPlaceDetailFragment))
            dialogBinding.tvCancel.setOnClickListener(MarketPlaceDetailFragmentDismissClickListener(dialog))
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    internal fun deleteMarketPlaceAlert() {
        context?.let {
            val materialAlertDialog = AlertDialog.Builder(it)
                .setMessage(it.resources?.getString(R.string.delete_post))
                .setPositiveButton(it.resources?.getString(R.string.common_yes)) { dia, _ ->
                    dia.dismiss()
                    // The outcome comes back through deleteNewsFeedEvent, which closes the screen
                    // on success.
                    newsFeedViewModel.deleteNewsFeed(marketPlaceId)
                }.setNegativeButton(it.resources?.getString(R.string.common_no), MarketPlaceDetailFragmentDeleteAlertClickListener)
            val dialog  = materialAlertDialog.create()
            dialog.show()
            // The buttons are restyled after show(), because AlertDialog creates its buttons only
            // then.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(it, R.color.blueTheme))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(it, R.color.textLightGrey))
        }
    }
    /**
     * True when the listing is approved, or when the property setting turns approval off. For
     * example, isApproved 0 with approveNewsfeed true gives false, so the menu offers delete only.
     * When the settings are null, only the approval status counts.
     */
    private fun isMarketPlaceEditEnable(): Boolean{
        if (marketPlaceDetailResponse?.pmApprovalStatus?.isApproved == 1 ||
            dbHelper.getValidateSettingPropertyData()?.approveNewsfeed == false){
            return true
        }
        return false
    }

    /**
     * The default publishes the edited item; true publishes only the deleted id.
     */
    private fun updateMarketPlace(isDelete :Boolean = false){
        if (isDelete) {
            marketPlaceSharedViewModel.setDeletedMarketPlace(marketPlaceId)
        }else{
            marketPlaceDetailResponse?.let {
                marketPlaceSharedViewModel.setMarketPlaceEditedListItem(it)
            }
        }
    }

    private fun requestStoragePermission() {
        val storagePermission =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        context?.let {
            // Only the write permission is checked here, and only before Android 10: the shared
            // images go to the app's cache. If it is granted, images are gathered without a prompt. If it is not, the launcher callback proceeds only when both read
            // and write come back granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                requestStoragePermissions.launch(storagePermission)
            } else {
                getMarketPlaceImages()
            }
        }
    }

    // Collects the listing images to attach before composing the share e-mail
    private fun getMarketPlaceImages(){
        // URLs are gathered from every image, including empty ones, and are passed to the loader
        // as they stand.
        if (urisImages.isEmpty()){
            val  imageURLList = arrayListOf<String>()
            marketPlaceDetailResponse?.images?.let {
                it.forEach {
                    imageURLList.add(it.url)
                }
            }
            loadImagesForEmail(imageURLList)
        }
        // Images that had to be loaded are waited for: the last listener callback composes the
        // e-mail through onEmailImageLoaded.
        if (imagesLeftToLoad == 0) {
            // When every image came from the cache, or there were no images, the counter is still
            // zero and the e-mail is composed at once.
            generateEmail()
        }
    }

    internal fun onEmailImageLoaded() {
        imagesLeftToLoad--
        if (imagesLeftToLoad == 0) {
            generateEmail()
        }
    }

    private fun generateEmail(){
        // Several attachments need ACTION_SEND_MULTIPLE; a share without images uses ACTION_SEND
        // with a text type.
        val sendIntent: Intent = if (urisImages.size > 0) {
            Intent(Intent.ACTION_SEND_MULTIPLE,
            Uri.fromParts("mailto", "support@vendor.example", null))
        } else {
            Intent(Intent.ACTION_SEND,
            Uri.fromParts("mailto", "support@vendor.example", null))
        }
        if (urisImages.size > 0) {
            sendIntent.type = "image/jpeg"
        } else {
            sendIntent.type = "text/*"
        }
        // NEW_TASK lets the mail app start in its own task.
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, marketPlaceDetailResponse?.title)
        // The body has three labelled lines: title, text and category name. It is added only while
        // a context is attached.
        context?.let { mContext ->
            sendIntent.putExtra(Intent.EXTRA_TEXT, StringBuilder()
                .append(Utils.getStringLabelWithColon(mContext, R.string.common_title)).append(" ")
                .append(marketPlaceDetailResponse?.title).append(" \n")
                .append(Utils.getStringLabelWithColon(mContext, R.string.text_label)).append(" ")
                .append(marketPlaceDetailResponse?.content).append(" \n")
                .append(Utils.getStringLabelWithColon(mContext, R.string.common_type)).append(" ")
                .append(marketPlaceDetailResponse?.marketPlaceCategoryInfo?.name).toString())
        }
        if (urisImages.isNotEmpty()) {
            sendIntent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                urisImages
            )
        }
        startActivity(sendIntent)
    }

    private fun loadImagesForEmail(images: ArrayList<String>){
        context?.let { mContext ->
            images.forEach {
                try {
                    // The memory cache is looked up by baseUrl plus the image path. A hit is
                    // written out to a URI at once. A miss adds one to the counter and starts an
                    // asynchronous 200dp load, whose listener reports back through
                    // onEmailImageLoaded.
                    if (CacheUtils.getInstance(mContext) != null && CacheUtils.getInstance(mContext).lru.get(baseUrl + it) != null) {
                        val selectedBitmap: Bitmap? =
                            CacheUtils.getInstance(mContext).lru.get(baseUrl + it) as Bitmap?
                        if (selectedBitmap != null) {
                            val imgUri: Uri? = ViewUtil.getImageUri(mContext, selectedBitmap)
                            imgUri?.let { urisImages.add(it) }
                        }
                    } else {
                        imagesLeftToLoad++
                        ImageLoader.loadBitmapWithListener(baseUrl + it,
                            resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            resources.getDimensionPixelSize(R.dimen.dimen_200dp), true,
                            MarketPlaceDetailFragmentEmailImageListener(mContext,it, this,images))
                    }
                } catch (e: Exception) {e.printStackTrace()}
            }
        }
    }

    private fun confirmMarkAsSoldDialog(){
        context?.let {
            val materialAlertDialog = AlertDialog.Builder(it)
            materialAlertDialog.setTitle(it.resources.getString(R.string.community_mark_as_sold_text))
            materialAlertDialog.setMessage(it.resources.getString(R.string.community_mark_as_sold_message))
            materialAlertDialog.setNegativeButton(it.resources.getString(R.string.common_cancel),
                MarketPlaceDetailFragmentConfirmMarkAsSoldClickListener)
            // The positive label is built from two strings joined with a comma and a space.
            materialAlertDialog.setPositiveButton(
                resources.getString(R.string.common_yes) + ", " +
                        resources.getString(R.string.community_sold_text)) { _, _ ->
                updateSoldStatus()
            }
            val alertDialog: AlertDialog = materialAlertDialog.create()
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(it, R.color.blueTheme))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(it, R.color.textLightGrey))
        }
    }

    private fun updateSoldStatus() {
        val mSoldStatusRequest = MarketPlaceSoldStatusRequest()
        mSoldStatusRequest.newsId = marketPlaceId
        // With no listing loaded, sold stays at the request's default value.
        marketPlaceDetailResponse?.let { mSoldStatusRequest.sold = !it.isSold }
        newsFeedViewModel.updateMarketPlaceSoldStatus(mSoldStatusRequest)
    }

    private fun setMarketPlaceStatus(){
        context?.let {
            // A sold listing gets a grey, non-clickable button with "!" appended to its text. An
            // unsold listing gets the active colours and the mark-as-sold text again.
            if (marketPlaceDetailResponse?.isSold == true) {
                ViewUtil.changeBackground(it, marketPlaceDetailBinding.btnMarkSold, R.color.inactiveTabColor)
                marketPlaceDetailBinding.btnMarkSold.isClickable = false
                marketPlaceDetailBinding.btnMarkSold.text = StringBuilder().append(it.resources?.getString(R.string.community_your_item_sold))
                    .append("!").toString()
                marketPlaceDetailBinding.btnMarkSold.setTextColor(ContextCompat.getColor(it, R.color.textLightGrey))
            } else {
                ViewUtil.changeBackground(it, marketPlaceDetailBinding.btnMarkSold, R.color.dark_sky_blue)
                marketPlaceDetailBinding.btnMarkSold.isClickable = true
                marketPlaceDetailBinding.btnMarkSold.text = it.resources?.getString(R.string.community_mark_as_sold_text)
                marketPlaceDetailBinding.btnMarkSold.setTextColor(ContextCompat.getColor(it, R.color.white))
            }
            // The menu shows only when isSold is false; with a null listing it is hidden.
            marketPlaceDetailBinding.ivMenu.setVisible(marketPlaceDetailResponse?.isSold == false)
        }
    }

    private fun initSellerThreadAdapter() {
        // The adapter is built only while a context is attached. A click opens the chat for that
        // thread's comment id and buyer name.
        chatSellerAdapter = context?.let { mContext ->
            ChatSellerAdapter(mContext, chatList, object :
                OnItemClickListener {
                override fun onClick(position: Int) {
                    // The bounds check ignores positions that no longer exist in chatList.
                    if (position >= 0 && chatList.size > position) {
                        openContactSeller(chatList[position].newsCommentId, chatList[position].username)
                    }
                }
            })
        }
        // Uses a vertical layout with items in normal order.
        val layoutManager = WrapContentLinearLayoutManager(
            context, RecyclerView.VERTICAL,
            false
        )
        marketPlaceDetailBinding.rvSellerThread.layoutManager = layoutManager
        marketPlaceDetailBinding.rvSellerThread.adapter = chatSellerAdapter
    }

    private fun getMarketPlaceComment(){
        newsFeedViewModel.getMarketPlaceComment(marketPlaceId)
    }

    private fun createChatSellerList(marketPlaceCommentData: MarketPlaceCommentData): ChatSeller {
        // Every field starts blank and is filled from the author, the comment id and the group's
        // last comment whenever they are present.
        val mChatSeller = ChatSeller("", "", "","","","")
        marketPlaceCommentData.author?.let {
            mChatSeller.username =  it.userDisplayName
            it.profileImg?.let { mUrl -> mChatSeller.avatar =  mUrl }
            mChatSeller.symbolsName = it.symbolName
        }
        marketPlaceCommentData.id?.let { mChatSeller.newsCommentId = it }
        marketPlaceCommentData.groupCommentList?.let { mGroup ->
            if (mGroup.isNotEmpty()) {
                // The last element stands for the latest message; a group of three uses index 2. A
                // null or empty comment text shows the "image" string instead.
                val mComment = mGroup[mGroup.size-1]
                if (mComment.comment.isNullOrEmpty()){
                    mChatSeller.message = context?.resources?.getString(R.string.image).toString()
                }else{
                    mComment.comment?.let { mChatSeller.message = it }
                }
                mComment.created?.let {  mUpdatedAt ->  mChatSeller.time = TimeUtil.getSleekDateFromLists(mUpdatedAt) }
            }
        }
        return mChatSeller
    }

    /**
     * The buyer's contact button passes no comment id and an empty name. A thread click passes
     * that thread's comment id and buyer name.
     */
    private fun openContactSeller(commentId: String? = null, buyerName: String = "") {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        bundle.putString("service_id", marketPlaceId)
        bundle.putString("commentId", commentId)
        bundle.putString("buyerName", buyerName)
        // The shared detail is reset before the current item is posted, so the chat screen
        // receives this listing.
        marketPlaceSharedViewModel.resetMarketPlaceDetailPreviousInstance()
        marketPlaceSharedViewModel.mutableSetMarketPlaceDetail.postValue(marketPlaceDetailResponse)
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, MarketPlaceChatSellerFragment.newInstance(bundle))
    }

    private fun updateSellerChatList(chatSeller: ChatSeller? = null){
        // Only an existing thread with the same comment id is updated. A comment for an unknown
        // thread does not add a row, and the shared comment data is then left as it is.
        if (!chatSeller?.newsCommentId.isNullOrEmpty()) {
            val chatCommentIndex = chatList.indexOfFirst { it.newsCommentId == chatSeller?.newsCommentId }
            if(chatCommentIndex in 0 until chatList.size){
                chatList[chatCommentIndex].message = chatSeller?.message
                chatList[chatCommentIndex].time = chatSeller?.time
                chatSellerAdapter?.notifyDataSetChanged()
                commentSharedViewModel.restorePreviousCommentDataInstance()
                // The reset swaps in a fresh LiveData, so later comments are observed there.
                observeCommentData()
            }
        }
    }
}
