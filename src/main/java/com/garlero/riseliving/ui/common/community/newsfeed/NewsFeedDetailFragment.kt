/*
 * Shows one community news post with its author avatar, HTML body, image and PDF pager, like and
 * comment counts, and an embedded comments list. The post id comes from the fragment arguments,
 * and NewsFeedViewModel loads the post and applies like and delete requests; its LiveData results
 * are rendered here. Likes, comment counts, edits and deletions are written back to the local
 * Realm copy and to the activity-scoped NewsFeedSharedViewModel, so other screens in the same
 * activity see them. Sharing gathers the post and comment images as URIs, counts down pending
 * bitmap loads, and then opens a share chooser with an HTML text body.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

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
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.DialogNewsFeedActionBinding
import com.garlero.riseliving.databinding.FragmentNewsFeedDetailBinding
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.resident.common.UpdateLikePostRequest
import com.garlero.riseliving.ui.base.BaseFragmentWithComment
import com.garlero.riseliving.ui.common.carousel.viewModel.CarouselViewModel
import com.garlero.riseliving.ui.common.comments.view.CommentsFragment
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.common.webview.WebViewHelper
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.Utils
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.gone
import com.garlero.riseliving.isNullOrEmpty
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.setVisibleOrInvisible
import com.garlero.riseliving.visible

/**
 * Detail screen for one news post; it inherits the comment keyboard, analytics, progress, Realm
 * and dbHelper plumbing from BaseFragmentWithComment.
 */
class NewsFeedDetailFragment : BaseFragmentWithComment() {

    private lateinit var newsFeedDetailBinding: FragmentNewsFeedDetailBinding
    /**
     * Scoped to this fragment, so detail, like and delete results are not seen by other screens.
     */
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    /**
     * Activity-scoped and used in both directions: this screen pushes liked, commented, edited and
     * deleted items into it, and it observes edited items and externally set details.
     */
    internal val newsFeedSharedViewModel: NewsFeedSharedViewModel by activityViewModels()
    private val carouselViewModel: CarouselViewModel by activityViewModels()
    /**
     * Read from the "service_id" argument in onViewCreated; it stays empty when that argument is
     * missing.
     */
    private var newsFeedId: String = ""
    /**
     * The post currently shown; null until the first detail result or shared-view-model item
     * arrives, so every reader guards for null.
     */
    internal var newsFeedDetailResponse: NewsFeedItem? = null
    private var newsFeedCommentsFragment: CommentsFragment? = null
    /**
     * URIs of every image that resolved for the share intent; cleared at the start of each share
     * attempt.
     */
    internal var urisImages = ArrayList<Uri>()
    /**
     * HTML fragment of all comments, rebuilt by getNewsFeedImages and prefixed with a label in
     * createDescriptionForShareIntent.
     */
    private var commentsListText: String = ""
    private var shareContentDescription: String = ""
    /**
     * Set when an edited copy of the post arrives from the shared view model; the back button then
     * sends the edited item to the list before leaving.
     */
    private var isNewsFeedEdited = false

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started.
     */
    private val requestStoragePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true && isGranted[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                getNewsFeedImages()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before inflating on each view creation, so the carousel state from an earlier
        // screen does not carry over.
        carouselViewModel.resetPreviousInstance()
        newsFeedDetailBinding = FragmentNewsFeedDetailBinding.inflate(inflater, container, false)
        return newsFeedDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each view creation, so an edit from an earlier view does not cause an update on
        // the next back press.
        isNewsFeedEdited = false
        newsFeedId = arguments?.getString("service_id") ?: ""
        // Views and observers are set up before the fetch starts, so the first Loading and Success
        // results find the layout ready.
        initUi()
        initSetOnClickListener()
        observeLiveData()
        onContentLoadStart()
    }

    override fun onResume() {
        super.onResume()
        // The screen-view name depends on whether the signed-in user is a resident or staff.
        if (dataManager.isResident) {
            sendFirebaseAnalyticsScreenView(analyticsNames.residentNewsDetails)
        } else {
            sendFirebaseAnalyticsScreenView(analyticsNames.staffNewsDetails)
        }
    }

    fun initUi() {
        initComments()
    }

    private fun initSetOnClickListener() {
        // One listener for all bound clickable views, dispatched by view id.
        newsFeedDetailBinding.clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.ivBack -> {
                    // The edited item is pushed to the shared view model before going back, so the
                    // list screen can replace its copy.
                    if (isNewsFeedEdited) {
                        updateNewsFeed()
                    }
                    activity?.onBackPressed()
                }
                R.id.btnCTA -> {
                    // The analytics bundle records post id, title, CTA link and which screen sent
                    // it before the link is opened.
                    val bundle = Bundle()
                    bundle.putString(analyticsNames.serviceId, newsFeedDetailResponse?.id)
                    bundle.putString(analyticsNames.serviceName, newsFeedDetailResponse?.title)
                    bundle.putString(
                        analyticsNames.ctaUrl,
                        newsFeedDetailResponse?.ctaButtonLink
                    )
                    if (dataManager.isResident) {
                        bundle.putString(
                            analyticsNames.screenName,
                            analyticsNames.residentNewsDetails
                        )
                    } else {
                        bundle.putString(
                            analyticsNames.screenName,
                            analyticsNames.staffNewsDetails
                        )
                    }
                    analyticsNames.sendFirebaseAnalyticsCustomEvent(
                        analyticsNames.managementCTAButtonEvent,
                        bundle
                    )
                    context?.let {
                        WebViewHelper.openWebUrl(
                            it,
                            newsFeedDetailResponse?.ctaButtonLink
                        )
                    }
                }

                R.id.ivComment -> openKeyBoardAndScroll()
                R.id.ivMenu -> {
                    // Authors of approved posts, or of posts on properties that do not require
                    // approval, get the edit, delete or cancel dialog; other authors go straight
                    // to the delete confirmation.
                    if (isNewsFeedEditEnable()) {
                        showDialogAction()
                    } else {
                        deleteNewsFeedAlert()
                    }
                }

                R.id.ivLike -> {
                    val updateLikePostRequest = UpdateLikePostRequest()
                    updateLikePostRequest.newsId = newsFeedId
                    updateLikePostRequest.usersId = dataManager.userId
                    newsFeedDetailResponse?.let {
                        // Requests the opposite of the current like state; when no post is loaded
                        // yet, likeStatus stays at UpdateLikePostRequest's default.
                        updateLikePostRequest.likeStatus = !it.isLiked
                    }
                    newsFeedViewModel.updateLikeStatus(
                        updateLikePostRequest
                    )
                }

                R.id.ivShare -> {
                    // Sharing always passes through the permission check, which continues to image
                    // loading when no request is needed.
                    requestStoragePermission()
                }
            }
        }
    }

    override fun onContentLoadStart() {
        getNewsFeedDetail()
    }

    fun getNewsFeedDetail() {
        // The detail request is sent only when isServiceCategoryAccess allows the "news" category;
        // otherwise nothing is loaded.
        if (isServiceCategoryAccess("news")) {
            newsFeedViewModel.getNewsFeedDetail(newsFeedId)
        }
    }

    private fun initComments() {
        // Starts at zero, which keeps the count label invisible until the comment-count observer
        // reports a value.
        setCommentCount(0)
        // Fixes the comment input block to a 55dp height with 15dp right padding.
        newsFeedDetailBinding.commentLayout.clCommentBlock.layoutParams?.apply {
            height = resources.getDimensionPixelSize(R.dimen.dimen_55dp)
        }
        newsFeedDetailBinding.commentLayout.clCommentBlock.setPadding(
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_15dp),
            0
        )
    }

    private fun setCommentCount(commentCount: Int) {
        newsFeedDetailBinding.tvCommentCountValue.apply {
            text = commentCount.toString()
            // Invisible rather than gone, so the label keeps its space and the row does not shift
            // when comments appear.
            setVisibleOrInvisible(commentCount > 0)
        }
    }

    private fun initNewsFeedCommentFragment() {
        // The comments child fragment is created only once; later detail refreshes reuse it
        // instead of replacing it.
        if (newsFeedCommentsFragment == null) {
            newsFeedCommentsFragment =
                CommentsFragment.newInstance(newsFeedId, "5787357a61f925afa18240c1", true, false)
            if (newsFeedCommentsFragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fcViewComment, newsFeedCommentsFragment!!)
                    .commit()
            }
        }
    }

    override fun scrollToCommentBlock() {
        // Posted to the scroll view so the scroll to the bottom runs after pending layout work and
        // reaches the real end.
        newsFeedDetailBinding.nestedScroll.post {
            newsFeedDetailBinding.nestedScroll.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun observeLiveData() {
        newsFeedViewModel.newsFeedDetailEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    hideProgress()
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                Result.Loading -> showProgress()
                is Result.Success -> {
                    hideProgress()
                    // Copies isManagementUpdates from the post shown before onto the freshly
                    // loaded one, so that flag survives a reload.
                    newsFeedDetailResponse?.apply {
                        it.data.data?.isManagementUpdates = isManagementUpdates
                    }

                    newsFeedDetailResponse = it.data.data
                    setNewsFeedDetail()
                    // Comments load only after a successful detail result, because they need the
                    // post id and this screen's layout.
                    initNewsFeedCommentFragment()
                }
            }
        }

        newsFeedViewModel.updateNewsFeedLikeEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                Result.Loading -> {
                    // No Use
                }
                is Result.Success -> {
                    // The server result carries no counts, so the local count is adjusted instead:
                    // liked with 5 likes becomes unliked with 4, unliked with 5 becomes liked with
                    // 6.
                    newsFeedDetailResponse?.apply {
                        var likeCount = likesCount
                        newsFeedDetailResponse?.likesCount =
                            if (newsFeedDetailResponse?.isLiked == true) {
                                --likeCount
                            } else {
                                ++likeCount
                            }
                        newsFeedDetailResponse?.isLiked =
                            newsFeedDetailResponse?.isLiked != true
                    }
                    newsFeedDetailBinding.tvLikeCountValue.text = newsFeedDetailResponse?.likesCount.toString()
                    newsFeedDetailResponse?.apply {
                        // The count label stays visible only while the count is above zero; a null
                        // count is treated as zero.
                        newsFeedDetailBinding.tvLikeCountValue.setVisibleOrInvisible(newsFeedDetailResponse?.likesCount ?: 0 > 0)
                    }

                    context?.apply {
                        if (newsFeedDetailResponse?.isLiked == true) {
                            newsFeedDetailBinding.ivLike.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_heart_active
                                )
                            )
                        } else {
                            newsFeedDetailBinding.ivLike.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_heart_inactive
                                )
                            )
                        }
                    }

                    // Sends the updated post to the shared view model so the list screen can show
                    // the new like state.
                    newsFeedDetailResponse?.let { likedItem ->
                        newsFeedSharedViewModel.setLikedNewsFeedItem(likedItem)
                    }
                    // The Realm record is detached with copyFromRealm, edited outside a
                    // transaction and saved back through dbHelper; when no record with this id
                    // exists, nothing is stored.
                    mRealm.where(NewsFeedItem::class.java)
                        .equalTo("id", newsFeedDetailResponse?.id)
                        .findFirst()?.apply {
                            val objectFromDB = mRealm.copyFromRealm(this)
                            newsFeedDetailResponse?.let { response ->
                                objectFromDB?.apply {
                                    likesCount = response.likesCount
                                    isLiked = response.isLiked
                                }
                            }
                            dbHelper.saveObjectToDB(objectFromDB)
                        }
                }
            }
        }

        newsFeedViewModel.deleteNewsFeedEvent.observe(viewLifecycleOwner) {
            // Progress is hidden for every state; a Loading result shows it again right away.
            hideProgress()
            when (it) {
                is Result.Failure -> {
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                Result.Loading -> showProgress()
                is Result.Success -> {
                    val extras = Bundle()
                    extras.putBoolean("is_delete_item", true)
                    // The local copy is removed before going back, so the list screen does not
                    // read the deleted post from the database.
                    dbHelper.removeObjectById(newsFeedId, NewsFeedItem())
                    updateNewsFeed(true)
                    activity?.onBackPressed()
                }
            }
        }

        newsFeedSharedViewModel.getNewsFeedEditedItem().observe(viewLifecycleOwner) {
            // Items with an empty id are ignored, so a default or cleared value does not replace
            // the post shown.
            if (it.id.isNotEmpty()) {
                isNewsFeedEdited = true
                this.newsFeedDetailResponse = it
                setNewsFeedDetail()
            }
        }

        // Each new comment count updates the label, the post in memory, the shared view model and
        // the stored Realm copy, in that order.
        commentSharedViewModel?.observeOnCommentCount()?.observe(viewLifecycleOwner) {
            setCommentCount(it)
            newsFeedDetailResponse?.apply {
                commentsCount = it
                newsFeedSharedViewModel.setCommentedNewsFeedItem(this)
            }
            mRealm.where(NewsFeedItem::class.java)
                .equalTo("id", newsFeedDetailResponse?.id)
                .findFirst()?.apply {
                    val objectFromDB = mRealm.copyFromRealm(this)
                    objectFromDB?.apply {
                        commentsCount = it
                    }
                    dbHelper.saveObjectToDB(objectFromDB)
                }
        }

        // Lets another screen put a post into this screen without a network reload; empty ids are
        // ignored as above.
        newsFeedSharedViewModel.mutableSetNewsFeedDetail.observe(viewLifecycleOwner) {
            if (it.id.isNotEmpty()) {
                this.newsFeedDetailResponse = it
                setNewsFeedDetail()
            }
        }
    }

    private fun setNewsFeedDetail() {
        newsFeedDetailBinding.mainLayout.visible()
        // Category 3 posts send no detail-viewed analytics event; for the others the event records
        // whether any image or PDF is attached.
        if (newsFeedDetailResponse?.category != 3) {
            newsFeedDetailResponse?.let {
                val hasAttachment = (!newsFeedDetailResponse?.images.isNullOrEmpty() ||
                        !newsFeedDetailResponse?.pdfs.isNullOrEmpty())
                postDetailFirebaseEvent(it.category, hasAttachment)
            }
        }
        context?.let {
            ViewUtil.loadAvatarImage(
                newsFeedDetailResponse?.author?.profileImg,
                newsFeedDetailResponse?.author?.symbolName,
                newsFeedDetailBinding.ivAvatar,
                it,
                newsFeedDetailBinding.progressBarAvatar
            )
        }

        // PDFs are added to the pager list after all images, so images come first and PDFs follow
        // in their own order.
        val images = arrayListOf<Image>()
        newsFeedDetailResponse?.images?.apply {
            images.addAll(this)
        }

        if (newsFeedDetailResponse?.pdfs != null) {
            newsFeedDetailResponse?.pdfs?.forEach {
                val pdfAttachment = Image()
                pdfAttachment.id = it.id
                pdfAttachment.title = it.pdfTitle
                pdfAttachment.url = it.url
                // Marks the entry as a non-image, so the pager can handle it as a PDF rather than
                // a picture.
                pdfAttachment.setImage(false)
                images.add(pdfAttachment)
            }
        }

        context?.let {
            ViewUtil.showAttachmentPager(
                newsFeedDetailBinding.vpImages,
                newsFeedDetailBinding.indicator,
                images,
                it,
                childFragmentManager
            )
        }

        // The liked flag is rebuilt from likedUserIdList: it is true when the list contains the
        // current user's id, and it is left unchanged when the list is null.
        newsFeedDetailResponse?.likedUserIdList?.any { userId ->
            userId == dataManager.userId
        }?.let { likedByUser ->
            newsFeedDetailResponse?.isLiked = likedByUser
        }

        // A non-null liked-user list also replaces likesCount with its size, so a list of three
        // ids always shows 3 likes.
        newsFeedDetailResponse?.likedUserIdList?.apply {
            newsFeedDetailResponse?.likesCount = size
        }

        setNewsFeedDescription()

        // Replies are hidden for management (2) and rise (1) posts when the property setting turns them off
        newsFeedDetailResponse?.commentAllowed =
            dbHelper.validateSettingPropertyData?.showReplySectionMgmtNewsfeed != false
                || (newsFeedDetailResponse?.category != 2 && newsFeedDetailResponse?.category != 1)

        newsFeedDetailResponse?.isPending =
            newsFeedDetailResponse?.pmApprovalStatus?.isApproved == 1

        // The menu is shown only to the post's author.
        newsFeedDetailBinding.ivMenu.setVisible(dataManager.userId == newsFeedDetailResponse?.author?.id)
        newsFeedDetailBinding.newsFeedData = newsFeedDetailResponse
        newsFeedDetailBinding.dataManagerObject = dataManager
        // Forces the bound values to apply now, so the layout reflects the updated post before the
        // next frame.
        newsFeedDetailBinding.executePendingBindings()
    }

    private fun setNewsFeedDescription() {
        // When the post has no content, neither the WebView nor the hidden description text is
        // touched and the earlier content stays.
        newsFeedDetailResponse?.content?.let { content ->
            newsFeedDetailBinding.webViewContent.apply {
                settings.javaScriptEnabled = true
                settings.setSupportZoom(true)
                isNestedScrollingEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
            }
            context?.apply {
                newsFeedDetailBinding.webViewContent.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightBackground
                    )
                )
                // Loads the content wrapped by BaseUtil.getHtmlContent with a 0.9 scale and the
                // secondary text color, using getBaseUrl() as base so relative links and images
                // resolve against the server.
                newsFeedDetailBinding.webViewContent.loadDataWithBaseURL(
                    getBaseUrl(),
                    BaseUtil.getHtmlContent(
                        content, 0.9f,
                        BaseUtil.getTextStringColor(
                            this,
                            R.color.textColorSecondary
                        )
                    ),
                    "text/html",
                    "utf-8", null
                )
                newsFeedDetailBinding.webViewContent.visible()
            }

            // The text view is hidden but still filled with the HTML, because its text becomes the
            // share body in createDescriptionForShareIntent.
            newsFeedDetailBinding.tvNewsFeedDescription.gone()
            ViewUtil.loadHtmlData(newsFeedDetailBinding.tvNewsFeedDescription, content)
        }
    }

    private fun postDetailFirebaseEvent(postCategory: Int, hasAttachment: Boolean) {
        val bundle = Bundle()
        bundle.putString(analyticsNames.property, dataManager.propertyName)
        bundle.putString(
            analyticsNames.residentType,
            if (dataManager.isResident) context?.resources?.getString(R.string.common_resident) else context?.resources?.getString(
                R.string.common_staff_label
            )
        )
        // Category 2 counts as a management post and category 1 as a rise post; any other value
        // sets both flags to false.
        bundle.putBoolean(analyticsNames.hasAttachment, hasAttachment)
        bundle.putBoolean(
            analyticsNames.isManagementPost,
            postCategory == 2
        )
        bundle.putBoolean(
            analyticsNames.isRisePost,
            postCategory == 1
        )
        // The source is chosen by priority: the presence of the push key alone wins, then the
        // value passed in POST_DETAIL_OPEN_FROM, and otherwise the post-list label.
        when {
            arguments?.containsKey("is_open_from_push") == true -> {
                bundle.putString(
                    analyticsNames.locationFrom,
                    context?.resources?.getString(R.string.push_notification)
                )
            }

            arguments?.containsKey("POST_DETAIL_OPEN_FROM") == true -> {
                bundle.putString(
                    analyticsNames.locationFrom,
                    arguments?.getString("POST_DETAIL_OPEN_FROM")
                )
            }

            else -> {
                bundle.putString(
                    analyticsNames.locationFrom,
                    context?.resources?.getString(R.string.community_post_list)
                )
            }
        }
        analyticsNames.sendFirebaseAnalyticsCustomEvent(
            analyticsNames.communityFeedDetailViewedEvent,
            bundle
        )
    }

    private fun showDialogAction() {
        context?.apply {
            val alertDialog = AlertDialog.Builder(this)
            val alertPopBinding = DialogNewsFeedActionBinding.inflate(LayoutInflater.from(this))
            alertDialog.setView(alertPopBinding.root)
            val dialog: AlertDialog = alertDialog.create()
            // Edit is handled by NewsFeedEditClickListener, which is given the dialog and this
            // fragment.
            alertPopBinding.tvEdit.setOnClickListener(NewsFeedEditClickListener(dialog, this@NewsFeedDetailFragment))
            alertPopBinding.tvDelete.setOnClickListener {
                dialog.dismiss()
                deleteNewsFeedAlert()
            }
            alertPopBinding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            // A transparent window background lets only the inflated layout's own background show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    internal fun deleteNewsFeedAlert() {
        context?.apply {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(resources?.getString(R.string.delete_post))
                .setPositiveButton(
                    resources?.getString(R.string.common_yes)
                ) { dialog, _ ->
                    dialog?.dismiss()
                    // Deletion starts only after the user confirms; the result arrives through
                    // deleteNewsFeedEvent.
                    newsFeedViewModel.deleteNewsFeed(newsFeedId)
                }
                .setNegativeButton(
                    resources?.getString(R.string.common_no)
                ) { dialog, _ ->
                    dialog?.dismiss()
                }
            val alert = builder.create()
            alert.show()
            // Button colors are set after show() because AlertDialog creates its buttons only when
            // it is shown.
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.blueTheme))
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.textLightGrey))
        }
    }

    private fun requestStoragePermission() {
        val permissionsStorage = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        context?.apply {
            val writePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // The runtime request is made only below Android Q when write access is missing; on Q
            // and above, or when access is granted, the share continues at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writePermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissions.launch(
                    permissionsStorage
                )
            } else {
                getNewsFeedImages()
            }
        }
    }

    private fun getNewsFeedImages() {
        // Both buffers are reset first, so repeated shares do not add earlier comments or images a
        // second time.
        commentsListText = ""
        urisImages.clear()
        // Number of images still to be resolved; the share intent is sent once it reaches zero
        var loadCount = 0
        newsFeedDetailResponse?.images?.apply {
            loadCount += size
        }
        newsFeedCommentsFragment?.let { commentsFragment ->
            for (i in 0 until commentsFragment.commentList.size) {
                val images = commentsFragment.commentList[i].commentImagesList
                images?.apply {
                    loadCount += this.size
                }
            }
        }

        context?.let { context ->
            newsFeedDetailResponse?.images?.apply {
                for (img in this) {
                    // Cache keys are the base URL plus the image's relative URL; a cached bitmap
                    // is turned into a URI right away and counted down without a callback.
                    if (CacheUtils.getInstance(context)?.lru?.get(
                            getBaseUrl() + img.url
                        ) != null
                    ) {
                        val bitmap = CacheUtils.getInstance(context)?.lru?.get(
                            getBaseUrl() + img.url
                        )
                        bitmap?.apply {
                            ViewUtil.getImageUri(
                                context,
                                bitmap
                            )?.let(urisImages::add)
                        }
                        loadCount--
                    } else {
                        // An uncached image is loaded at 200dp by 200dp; its callback counts down
                        // even when the bitmap is null, so a failed load does not stall the share.
                        ImageLoader.loadBitmapWithListener(
                            getBaseUrl() + img.url,
                            resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            true,
                            object : OnBitmapLoadListener {
                                override fun onBitmapLoaded(bitmap: Bitmap?) {
                                    bitmap?.let { loadedBitmap ->
                                        ViewUtil.getImageUri(
                                            context,
                                            loadedBitmap
                                        )?.let(urisImages::add)
                                    }
                                    loadCount--
                                    if (loadCount == 0) {
                                        generateEmail()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            newsFeedCommentsFragment?.let { commentsFragment ->
                for (i in 0 until commentsFragment.commentList.size) {
                    val images = commentsFragment.commentList[i].commentImagesList
                    images?.apply {
                        for (commentImage in this) {
                            if (CacheUtils.getInstance(context)?.lru?.get(
                                    getBaseUrl() + commentImage.url
                                ) != null
                            ) {
                                val bitmap = CacheUtils.getInstance(context)?.lru?.get(
                                    getBaseUrl() + commentImage.url
                                )
                                bitmap?.apply {
                                    ViewUtil.getImageUri(
                                        context,
                                        bitmap
                                    )?.let(urisImages::add)
                                }
                                loadCount--
                            } else {
                                ImageLoader.loadBitmapWithListener(
                                    getBaseUrl() + commentImage.url,
                                    resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                    resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                    true,
                                    object : OnBitmapLoadListener {
                                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                                            bitmap?.let { loadedBitmap ->
                                                ViewUtil.getImageUri(
                                                    context,
                                                    loadedBitmap
                                                )?.let(urisImages::add)
                                            }
                                            loadCount--
                                            if (loadCount == 0) {
                                                generateEmail()
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }

                    val message =
                        commentsFragment.commentList[i].commentMessage?.ifEmpty { "image" } ?: "image"
                    val firstName =
                        commentsFragment.commentList[i].commentOwnerUser?.firstname
                    val lastName =
                        commentsFragment.commentList[i].commentOwnerUser?.lastname
                    // Each comment adds a line like "<br><br>Ann Lee: Great news <br>" followed by
                    // the date from TimeUtil.getDateFromLists for its creation time.
                    commentsListText += "<br><br>$firstName $lastName: $message <br>${
                        TimeUtil.getDateFromLists(
                            commentsFragment.commentList[i].created
                        )
                    }"
                }
            }
        }

        // Example: three images with one cached leave the counter at 2, so progress shows until
        // both callbacks finish; with all images cached the counter is 0 and the share opens at
        // once.
        if (loadCount != 0) {
            showProgress()
        } else {
            generateEmail()
        }
    }

    internal fun generateEmail() {
        // Hides the progress shown while bitmaps were loading; this also runs when nothing was
        // loading.
        hideProgress()
        createDescriptionForShareIntent()
        // With at least one image URI, the intent sends multiple JPEG streams; otherwise a plain
        // text send is used.
        val sharingIntent: Intent = if (urisImages.size > 0) {
            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/jpeg"
            }
        } else {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/*"
            }
        }
        // The chooser is started with a new-task flag on the inner intent.
        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, newsFeedDetailBinding.tvNewsFeedTitle.text.toString())
        // The HTML description is turned into styled text, so share targets get formatted text
        // instead of raw tags.
        val spText = HtmlCompat.fromHtml(
            shareContentDescription,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        sharingIntent.putExtra(Intent.EXTRA_TEXT, spText)
        if (urisImages.size > 0) {
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisImages)
        }
        // The chooser title comes from the send-email string resource.
        startActivity(Intent.createChooser(sharingIntent, context?.resources?.getString(R.string.send_email_dot)))
    }

    private fun createDescriptionForShareIntent() {
        context?.let {
            // The comments label is added only when there are comments; getNewsFeedImages resets
            // the text first, so the label appears once per share.
            if (commentsListText.isNotEmpty()) {
                commentsListText = "<br><br>" + Utils.getStringLabelWithColon(
                    it,
                    R.string.common_comments
                ) + "- " + commentsListText
            }
        }
        // The share body is the description text, then comments, then the content URL, wrapped in
        // html and body tags.
        shareContentDescription = "<html><body>" + newsFeedDetailBinding.tvNewsFeedDescription.text + commentsListText + getShareableContentUrl() + "</body></html>"
    }

    private fun getShareableContentUrl(): String {
        // Returns the content URL after two line breaks when it is present and not empty, and an
        // empty string otherwise.
        newsFeedDetailResponse?.let {
            it.contentUrl?.let { contentUrl ->
                if (contentUrl.isNotEmpty()) {
                    return "<br><br>" + newsFeedDetailResponse?.contentUrl
                }
            }
        }
        return ""
    }

    private fun isNewsFeedEditEnable(): Boolean {
        // True when approval status is 1 or the property setting has approveNewsfeed set to false;
        // a null setting counts as requiring approval.
        return newsFeedDetailResponse?.pmApprovalStatus?.isApproved == 1 || dbHelper.validateSettingPropertyData?.approveNewsfeed == false
    }

    /**
     * With isDelete the shared view model gets only the id; otherwise it gets the current post,
     * and nothing is sent when no post is loaded.
     */
    private fun updateNewsFeed(isDelete: Boolean = false) {
        if (isDelete) {
            newsFeedSharedViewModel.setDeletedNewsFeed(newsFeedId)
        } else {
            newsFeedDetailResponse?.let {
                newsFeedSharedViewModel.setNewsFeedEditedListItem(it)
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments, which are read for "service_id", "is_open_from_push"
         * and "POST_DETAIL_OPEN_FROM".
         */
        fun newInstance(bundle: Bundle): NewsFeedDetailFragment {
            return NewsFeedDetailFragment().apply {
                arguments = bundle
            }
        }
    }
}
