/*
 * Shows one marketplace post inside a seller's conversation with a buyer. The screen holds a child
 * image carousel, a child seller comment fragment, the author's avatar, and a menu and share
 * button. The post detail arrives in one of two ways: from the activity-scoped
 * MarketPlaceSharedViewModel, or from a NewsFeedViewModel fetch when the screen is opened from a
 * push. Edits and deletes go back through the shared view model so the previous screen can update.
 * Sharing first gathers every post and comment image, from the LRU cache or by loading it, as
 * URIs. It then builds an HTML body with the comments and opens a chooser once no image is still
 * pending.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.Manifest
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.databinding.DialogNewsFeedActionBinding
import com.garlero.riseliving.databinding.FragmentMarketPlaceChatSellerBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.ui.base.BaseFragmentWithComment
import com.garlero.riseliving.ui.common.carousel.model.CarouselImage
import com.garlero.riseliving.ui.common.carousel.view.ImageCarouselFragment
import com.garlero.riseliving.ui.common.carousel.viewModel.CarouselViewModel
import com.garlero.riseliving.ui.common.comments.view.SellerCommentFragment
import com.garlero.riseliving.ui.common.community.marketplaces.viewmodel.MarketPlaceSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.visible
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.Utils
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riverpointdc.R

class MarketPlaceChatSellerFragment : BaseFragmentWithComment() {

    /**
     * Assigned in onCreateView; every later method assumes the view has been inflated.
     */
    private lateinit var marketPlaceChatSellerBinding: FragmentMarketPlaceChatSellerBinding
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    /**
     * Activity-scoped, so it carries the post, edits and deletions between this screen, the edit
     * screen and the list that opened it.
     */
    internal val marketPlaceSharedViewModel: MarketPlaceSharedViewModel by activityViewModels()
    private val carouselViewModel: CarouselViewModel by activityViewModels()
    private var marketPlaceId = ""
    private var commentId: String? = null
    /**
     * Created once by initNewsFeedCommentFragment; getNewsFeedImages reads its messageChatList to
     * include comments in the share.
     */
    private var marketPlaceSellerCommentsFragment: SellerCommentFragment? = null
    /**
     * Set when an edit comes back from the edit screen; the back button then passes the edited
     * item on before leaving.
     */
    private var isNewsFeedEdited = false

    var marketPlaceDetailResponse: NewsFeedItem? = null
    /**
     * Image URIs gathered for the share intent; cleared at the start of each share.
     */
    var urisImages = ArrayList<Uri>()

    /**
     * HTML text of the comments, rebuilt by each share and given a heading in
     * createDescriptionForShareIntent.
     */
    private var commentsListText = ""
    private var shareContentDescription = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The carousel view model is activity-scoped and outlives this fragment, so it is reset
        // before the new carousel child is created.
        carouselViewModel.resetPreviousInstance()
        marketPlaceChatSellerBinding = FragmentMarketPlaceChatSellerBinding.inflate(inflater, container, false)
        return marketPlaceChatSellerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, so only edits seen by the current view are passed back on
        // exit.
        isNewsFeedEdited = false
        // Falls back to an empty id when the key or the whole arguments bundle is missing.
        marketPlaceId = arguments?.getString("service_id", "").orEmpty()
        if(arguments?.containsKey("commentId") == true) {
            // Stays null unless the caller passed a comment id; it is handed to the comment
            // fragment as is.
            commentId = arguments?.getString("commentId")
        }
        initUi()
        initSetOnClickListener()
        observeLiveData()
        onContentLoadStart()
        // Only a push-opened screen fetches the detail itself; otherwise the detail is expected on
        // mutableSetMarketPlaceDetail from the caller.
        if (arguments?.containsKey("is_details_from_push") == true) {
            getMarketPlaceDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        if (dataManager.isResident()) {
            sendFirebaseAnalyticsScreenView(analyticsNames.residentNewsDetails)
        } else {
            sendFirebaseAnalyticsScreenView(analyticsNames.staffNewsDetails)
        }
    }

    fun initUi() {
        initCarouselFragment()
        initComments()
    }

    private fun initSetOnClickListener() {
        marketPlaceChatSellerBinding.setClickListener(View.OnClickListener {
            when (it.id) {
                R.id.ivBack -> {
                    // The edited item is pushed to the shared view model before the pop, so the
                    // previous screen sees the change when it returns.
                    if (isNewsFeedEdited) {
                        updateNewsFeed()
                    }
                    activity?.onBackPressed()
                }

                R.id.ivMenu -> {
                    // The owner gets the edit/delete dialog when the post is approved or approval
                    // is not required; otherwise the menu goes straight to the delete
                    // confirmation.
                    if (isMarketPlaceEditEnable()) {
                        showDialogAction()
                    } else {
                        deleteMarketPlaceAlert()
                    }
                }

                R.id.ivShare -> {
                    requestStoragePermission()
                }
            }
        })
    }

    private fun initComments() {
        // The height is changed only if layout params already exist; the padding below applies
        // either way.
        marketPlaceChatSellerBinding.commentLayout.clCommentBlock.layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.dimen_55dp)
        marketPlaceChatSellerBinding.commentLayout.clCommentBlock.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.dimen_15dp), 0)
    }

    private fun initCarouselFragment() {
        // The carousel starts empty at 250dp height; setMarketPlaceDetail later fills it through
        // carouselViewModel.mutableCarouselImage.
        val carouselFragment = ImageCarouselFragment.newInstance(resources.getDimensionPixelSize(R.dimen.dimen_250dp))
        childFragmentManager.beginTransaction().apply {
            add(R.id.flCarouselImage, carouselFragment, "ImageCarouselFragment")
            commit()
        }
    }

    private fun initNewsFeedCommentFragment() {
        // Both the shared view model observer and the detail fetch call this, so the guard keeps
        // the comment fragment from being created twice.
        if (marketPlaceSellerCommentsFragment == null) {
            marketPlaceSellerCommentsFragment = SellerCommentFragment.newInstance(marketPlaceId, "5787357a61f925afa18240c1", commentId, true, true)
            childFragmentManager.beginTransaction()
                .replace(R.id.fcViewComment, marketPlaceSellerCommentsFragment ?: return)
                .commit()
        }
    }

    override fun scrollToCommentBlock() {
        // Posted so the scroll runs after layout, when the content height includes the comment
        // block.
        marketPlaceChatSellerBinding.nestedScroll.post {
            marketPlaceChatSellerBinding.nestedScroll.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun observeLiveData() {
        // On success, the local database copy is removed, the id is reported as deleted to the
        // shared view model, and the screen pops.
        newsFeedViewModel.deleteNewsFeedEvent.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                is Result.Success -> {
                    Bundle().putBoolean("is_delete_item", true)
                    dbHelper.removeObjectById(marketPlaceId, NewsFeedItem())
                    updateNewsFeed(true)
                    activity?.onBackPressed()
                }
                is Result.Loading -> showProgress()
            }
        }

        // An item with an empty id is treated as no item and ignored.
        marketPlaceSharedViewModel.getMarketPlaceEditedItem().observe(viewLifecycleOwner) { response ->
            if (response.id.isNotEmpty()) {
                isNewsFeedEdited = true
                marketPlaceDetailResponse = response
                setMarketPlaceDetail()
            }
        }

        // Detail handed over by the opening screen; the comment fragment needs marketPlaceId, so
        // it is created only once a real item arrives.
        marketPlaceSharedViewModel.mutableSetMarketPlaceDetail.observe(viewLifecycleOwner) { response ->
            if (response.id.isNotEmpty()) {
                marketPlaceDetailResponse = response
                initNewsFeedCommentFragment()
                setMarketPlaceDetail()
            }
        }

        // Result of getMarketPlaceDetail, used only for push-opened screens; success feeds the
        // same path as the shared view model observer.
        newsFeedViewModel.newsFeedDetailEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    hideProgress()
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                is Result.Success -> {
                    hideProgress()
                    marketPlaceDetailResponse = it.data.data
                    initNewsFeedCommentFragment()
                    setMarketPlaceDetail()
                }

                is Result.Loading -> showProgress()
            }
        }
    }

    override fun onContentLoadStart() {
        // nothing to do here
    }

    /**
     * Fills the whole screen from marketPlaceDetailResponse and can run again after each edit,
     * rebuilding the carousel and menu state.
     */
    private fun setMarketPlaceDetail() {
        marketPlaceChatSellerBinding.mainLayout.visible()
        context?.let {
            ViewUtil.loadAvatarImage(marketPlaceDetailResponse?.author?.profileImg, marketPlaceDetailResponse?.author?.symbolName,
                marketPlaceChatSellerBinding.ivAvatar, it, marketPlaceChatSellerBinding.progressBarAvatar)
        }
        val carouselList = ArrayList<CarouselImage>()
        // Images with empty urls are dropped, so a post with only such images hides the carousel
        // frame.
        marketPlaceDetailResponse?.images?.filter { it.url.isNotEmpty() }?.forEach {
            carouselList.add(CarouselImage(it.url))
        }

        marketPlaceChatSellerBinding.flCarouselImage.setVisible(carouselList.isNotEmpty())
        // set data in carousel view as list of images
        try {
            carouselViewModel.mutableCarouselImage.postValue(carouselList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The menu is shown only to the author and only while the post is unsold; a null isSold
        // also hides it, since it is not equal to false.
        if (dataManager.userId != marketPlaceDetailResponse?.author?.id) {
            marketPlaceChatSellerBinding.ivMenu.gone()
        } else {
            marketPlaceChatSellerBinding.ivMenu.setVisible(marketPlaceDetailResponse?.isSold == false)
        }
        // Only the author sees the conversation heading, which adds the buyer name from the
        // arguments.
        marketPlaceChatSellerBinding.tvMarketPlaceChatHeading.setVisible(dataManager.userId == marketPlaceDetailResponse?.author?.id)
        val conversation = context?.resources?.getString(R.string.community_conversation_with)
        marketPlaceChatSellerBinding.tvMarketPlaceChatHeading.text = "$conversation ${arguments?.getString("buyerName")}"
        // The data binding is set and then executed at once, so the views show the new item before
        // the next frame.
        marketPlaceChatSellerBinding.newsFeedData = marketPlaceDetailResponse
        marketPlaceChatSellerBinding.executePendingBindings()
    }

    private fun showDialogAction() {
        val context = context ?: return
        val dialog = AlertDialog.Builder(context)
        val actionBinding = DialogNewsFeedActionBinding.inflate(LayoutInflater.from(context))
        dialog.setView(actionBinding.root)

        val alertDialog = dialog.create()

        // Edit resets the shared edit state, opens AddMarketPlaceFragment in edit mode for the
        // same service_id, and then posts the current item for that screen to load.
        actionBinding.tvEdit.setOnClickListener {
            alertDialog.dismiss()
            marketPlaceSharedViewModel.resetEditMarketPlaceDetailPreviousInstance()
            val newsFeedBundle = Bundle()
            newsFeedBundle.putString("toolbarType", "toolbarWithBackIcon")
            newsFeedBundle.putBoolean("isDefaultToolbarVisible", false)
            newsFeedBundle.putBoolean("isVisibleBottomTabs", false)
            newsFeedBundle.putString("service_id", arguments?.getString("service_id"))
            newsFeedBundle.putBoolean("isEdit", true)
            HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, AddMarketPlaceFragment.newInstance(newsFeedBundle))

            marketPlaceDetailResponse?.let {
                marketPlaceSharedViewModel.mutableMarketPlaceItemForEdit.postValue(it)
            }
        }

        actionBinding.tvDelete.setOnClickListener {
            alertDialog.dismiss()
            deleteMarketPlaceAlert()
        }

        actionBinding.tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // A transparent window background lets the dialog layout's own background and shape show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Confirms before deleting; the yes button starts deleteNewsFeed, and its result reaches the
     * deleteNewsFeedEvent observer.
     */
    internal fun deleteMarketPlaceAlert() {
        context?.let { thisContext ->
            val alertDialogBuilder = AlertDialog.Builder(thisContext)
            alertDialogBuilder.setMessage(thisContext.resources?.getString(R.string.delete_post))
            alertDialogBuilder.setPositiveButton(thisContext.resources?.getString(R.string.common_yes)) { di, _ ->
                di.dismiss()
                newsFeedViewModel.deleteNewsFeed(marketPlaceId)
            }
            alertDialogBuilder.setNegativeButton(thisContext.resources?.getString(R.string.common_no)) { di, _ ->
                di.dismiss()
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    private fun requestStoragePermission() {
        val requestMultiplePermissions: MutableList<String> = mutableListOf()
        requestMultiplePermissions.addAll(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))

        context?.let {
            // Storage permission is asked for only below Android Q and only when write access is
            // missing; in every other case the share starts right away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissions.launch(requestMultiplePermissions.toTypedArray())
            } else {
                getNewsFeedImages()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API needs. The share goes ahead only when both permissions are granted; a
     * denial ends the flow without a message.
     */
    private val requestStoragePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
        if (isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true && isGranted[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            getNewsFeedImages()
        }
    }

    /**
     * Resets the share state, then counts, gathers and converts every image before generateEmail
     * opens the chooser.
     */
    private fun getNewsFeedImages() {
        commentsListText = ""
        urisImages.clear()

        // Counts every image the share waits for: the post's own images plus all comment images.
        // For example, 2 post images and comments with 1 and 2 images give 5, and the fifth
        // decrement triggers generateEmail. The count drops on a cache hit and in each load
        // callback, failed loads included.
        var imagesLeftOfDetail = marketPlaceDetailResponse?.images?.size ?: 0

        // Comment images are counted from the comment fragment's messageChatList as it stands at
        // this moment.
        marketPlaceSellerCommentsFragment?.let {
            for (i in 0 until it.messageChatList.size) {
                it.messageChatList[i].commentImagesList?.let {
                    imagesLeftOfDetail += it.size
                }
            }
        }

        context?.let { context ->
            marketPlaceDetailResponse?.images?.forEach { item ->
                CacheUtils.getInstance(context)?.lru?.get(baseUrl + item.url)?.let {
                    val uri = ViewUtil.getImageUri(context, it as Bitmap)
                    uri?.let { imageUri ->
                        urisImages.add(imageUri)
                    }
                    imagesLeftOfDetail--
                } ?: run {
                    ImageLoader.loadBitmapWithListener(baseUrl + item.url,
                        resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                        resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                        true,
                        object : OnBitmapLoadListener {
                            override fun onBitmapSuccess(resource: Bitmap) {
                                // The loaded bitmap is cached so the next share finds it without
                                // loading.
                                CacheUtils.getInstance(context).lru.put(baseUrl + item.url, resource)

                                val uri = ViewUtil.getImageUri(context, resource)
                                uri?.let { urisImages.add(it) }
                                imagesLeftOfDetail--
                                if (imagesLeftOfDetail == 0) {
                                    generateEmail()
                                }
                            }

                            // A failed image is left out but still counted, so the share opens.
                            override fun onBitmapError() {
                                imagesLeftOfDetail--
                                if (imagesLeftOfDetail == 0) {
                                    generateEmail()
                                }
                            }
                        })
                }
            }

            marketPlaceSellerCommentsFragment?.let { sellerCommentsFragment ->
                for (i in 0 until sellerCommentsFragment.messageChatList.size) {
                    sellerCommentsFragment.messageChatList[i].commentImagesList?.forEach { item ->
                        CacheUtils.getInstance(context)?.lru?.get(baseUrl + item)?.let {
                            val uri = ViewUtil.getImageUri(context, it as Bitmap)
                            uri?.let { imageUri ->
                                urisImages.add(imageUri)
                            }
                            imagesLeftOfDetail--
                        } ?: run {
                            ImageLoader.loadBitmapWithListener(baseUrl + item,
                                resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                true,
                                object : OnBitmapLoadListener {
                                    override fun onBitmapSuccess(resource: Bitmap) {
                                        CacheUtils.getInstance(context).lru.put(baseUrl + item, resource)

                                        val uri = ViewUtil.getImageUri(context, resource)
                                        uri?.let { urisImages.add(it) }
                                        imagesLeftOfDetail--
                                        if (imagesLeftOfDetail == 0) {
                                            generateEmail()
                                        }
                                    }

                                    override fun onBitmapError() {
                                        imagesLeftOfDetail--
                                        if (imagesLeftOfDetail == 0) {
                                            generateEmail()
                                        }
                                    }
                                })
                        }
                    }
                    // A comment with a null or empty message is shown as "image" in the shared
                    // text.
                    val commentText =
                        sellerCommentsFragment.messageChatList[i].commentMessage?.ifEmpty { "image" } ?: "image"
                    val commentName = sellerCommentsFragment.messageChatList[i].username
                    val commentDate = TimeUtil.getDateFromLists(sellerCommentsFragment.messageChatList[i].created)
                    // Each comment adds one HTML block; for example, a comment "hi" by Name gives
                    // "<br><br>Name: hi <br>" followed by its formatted date.
                    commentsListText += "<br><br>$commentName" + ": " + "$commentText" + " <br>" + commentDate
                }
            }
        }
        // With no images at all, or only cached ones, the count is zero here, so the share opens
        // at once with every comment in it. Otherwise the progress indicator stays up until the
        // bitmap callbacks bring the count to zero.
        if (imagesLeftOfDetail == 0) {
            generateEmail()
        } else {
            showProgress()
        }
    }

    /**
     * Runs either straight from getNewsFeedImages or from the last bitmap callback, and closes the
     * progress shown while images load.
     */
    internal fun generateEmail() {
        hideProgress()
        createDescriptionForShareIntent()
        val shareBody: Intent
        // With at least one URI, a multi-send with image/jpeg type and EXTRA_STREAM is used;
        // without any, a plain text send is used.
        if (urisImages.size > 0) {
            shareBody = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareBody.type = "image/jpeg"
        } else {
            shareBody = Intent(Intent.ACTION_SEND)
            shareBody.type = "text/*"
        }
        shareBody.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, marketPlaceDetailResponse?.title.toString())
            // The HTML description is turned into styled text, so the br tags become line breaks
            // in the receiving app.
            putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(shareContentDescription, HtmlCompat.FROM_HTML_MODE_LEGACY))
            if (urisImages.size > 0) {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisImages)
            }
        }

        val chooseText = context?.resources?.getString(R.string.send_email_dot)
        startActivity(Intent.createChooser(shareBody, chooseText))
    }

    /**
     * Adds a comments heading only when there is comment text, then wraps content, comments and
     * link in one HTML body.
     */
    private fun createDescriptionForShareIntent() {
        context?.let { thisContext ->
            if (commentsListText.isNotEmpty()) {
                // commentsListText is rebuilt by each getNewsFeedImages call, so this heading is
                // added once per share.
                commentsListText = "<br><br>" + Utils.getStringLabelWithColon(thisContext, R.string.common_comments) + "- " + commentsListText
            }
        }
        shareContentDescription = "<html><body>" + "${marketPlaceDetailResponse?.content}$commentsListText" + getShareableContentUrl() + "</body></html>"
    }

    private fun getShareableContentUrl(): String {
        // The link is added after a blank line only when contentUrl is non-empty; otherwise
        // nothing is added.
        return if (marketPlaceDetailResponse?.contentUrl?.isNotEmpty() == true) {
            "<br><br>${marketPlaceDetailResponse?.contentUrl}"
        } else {
            ""
        }
    }

    private fun isMarketPlaceEditEnable(): Boolean {
        // A missing property setting counts as approval required, so with no setting only an
        // approved post can be edited.
        return marketPlaceDetailResponse?.pmApprovalStatus?.isApproved == 1 || dbHelper.getValidateSettingPropertyData()?.approveNewsfeed == false
    }

    /**
     * With isDelete, only the id is reported; otherwise the current item is reported, or nothing
     * if it is null.
     */
    private fun updateNewsFeed(isDelete: Boolean = false) = if (isDelete) {
        marketPlaceSharedViewModel.setDeletedMarketPlace(marketPlaceId)
    } else {
        marketPlaceDetailResponse?.let { marketPlaceSharedViewModel.setMarketPlaceEditedItem(it) }
    }

    fun getMarketPlaceDetail() {
        // The fetch runs only when the user has access to the "mrktplc" category; otherwise the
        // screen stays without detail.
        if (isServiceCategoryAccess("mrktplc")) {
            newsFeedViewModel.getNewsFeedDetail(marketPlaceId)
        }
    }

    companion object {
        /**
         * Keys read from the bundle are service_id, commentId, is_details_from_push and buyerName.
         */
        fun newInstance(bundle: Bundle) = MarketPlaceChatSellerFragment().apply {
            arguments = bundle
        }
    }
}
