/*
 * Shows one task's details and lets staff accept, complete, edit, delete or close it. On view
 * creation it reads the task id from the arguments. It then loads the task from
 * TaskDetailsViewModel when online, or from SharedTaskViewModel's cached item when offline.
 * setDetailsData fills the binding, sets section and button visibility from status and priority,
 * and attaches the comments child fragment. Actions go through confirmation dialogs, which call
 * the view model online or the two confirm handlers offline; result observers update the screen
 * and push the changed task and an update event into the activity-scoped SharedTaskViewModel,
 * which this fragment also observes.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentTaskDetailsBinding
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.tasks.MeterReading
import com.garlero.riseliving.models.common.tasks.ResultTasks
import com.garlero.riseliving.ui.base.BaseFragmentWithComment
import com.garlero.riseliving.ui.common.comments.view.CommentsFragment
import com.garlero.riseliving.ui.common.workOrderDetails.view.WorkOrderDetailFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.taskManager.addTask.view.AddEditTaskFragment
import com.garlero.riseliving.ui.staff.taskManager.completeTask.view.CompleteTaskFragment
import com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel.SharedTaskViewModel
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel.TaskDetailsViewModel
import com.garlero.riseliving.ui.util.MathUtil
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.ImageSliderListAdapter
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.gone
import com.garlero.riseliving.invisible
import com.garlero.riseliving.visible
import io.realm.RealmList
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class TaskDetailFragment : BaseFragmentWithComment(), View.OnClickListener {

    /**
     * Set in onCreateView; every other method here and both confirm handlers use it, so none of
     * them may run before the view is inflated.
     */
    lateinit var binding: FragmentTaskDetailsBinding
    /**
     * Created once by initTaskCommentFragment; being non-null stops later detail reloads from
     * adding a second comments fragment.
     */
    var taskCommentsFragment: CommentsFragment? = null
    /**
     * Last task rendered or accepted; the complete, edit entry and task edit paths do nothing
     * while it is null, and the accept dialog falls back to its warning text.
     */
    private var taskDetails: ResultTasks? = null
    /**
     * Set once a server delete succeeds, before the update event is sent, so this fragment's own
     * event observer does not reload a deleted task.
     */
    private var isTaskDeleted = false

    val taskDetailViewModel: TaskDetailsViewModel by viewModels()
    /**
     * Activity-scoped, unlike taskDetailViewModel, so it carries the current task item and update
     * events between the task screens of one activity.
     */
    private val sharedTaskViewModel: SharedTaskViewModel by activityViewModels()

    private var propertyId: String = ""
    /**
     * Both ids are read from the arguments in initUi; taskId is public because the confirm
     * handlers read it.
     */
    var taskId: String = ""

    companion object {
        /**
         * The bundle is expected to carry "service_id", read as the task id, and "property_id"; a
         * missing key leaves the matching field an empty string.
         */
        fun newInstance(bundle: Bundle): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_task_details,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run first, because it sets taskId, which the detail load and the comments
        // fragment use.
        initUi()
        initComments()
        onContentLoadStart()
        commentSharedViewModel?.observeOnCommentCount()?.observe(viewLifecycleOwner) {
            setCommentCount(it)
        }
        // Any screen, including this one after a close or delete, sets this event; it triggers a
        // reload unless the task was deleted here.
        sharedTaskViewModel.updateTasksDetailEvent.observe(viewLifecycleOwner) {
            if (isTaskDeleted.not()) {
                onContentLoadStart()
            }
        }
    }

    override fun onContentLoadStart() {
        super.onContentLoadStart()
        getTaskDetails()
    }

    /**
     * Registers the result observer, then fetches by taskId when checkConnection reports a
     * connection; offline it renders the task cached in the shared view model, and if that is null
     * setDetailsData does nothing.
     */
    fun getTaskDetails() {
        observeTaskDetailResponse()
        if (checkConnection(context)) {
            taskDetailViewModel.getDetails(taskId)
        } else {
            setDetailsData(sharedTaskViewModel.getTaskItem())
        }
    }

    override fun scrollToView() {
        scrollToCommentBlock()
    }

    /**
     * Both runnables go onto the scroll view's message queue and run in order after layout, so the
     * smooth scroll toward the comments label starts first and the jump to the bottom follows.
     */
    override fun scrollToCommentBlock() {
        binding.nestedScroll.post {
            binding.nestedScroll.smoothScrollTo(0, binding.tvComments.top)
        }
        binding.nestedScroll.post {
            binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Success renders the returned task, Loading shows the overlay spinner, and Failure hides the
     * spinner and toasts the exception message when there is one, keeping whatever was already
     * shown.
     */
    private fun observeTaskDetailResponse() {
        taskDetailViewModel.taskDetailsEvent.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    setDetailsData(result.data.taskResult)
                }

                is Result.Loading -> {
                    showProgressBar()
                }

                is Result.Failure -> {
                    binding.progress.invisible()
                    result.exception.message?.let { toast(it) }
                }
            }
        })
    }

    /**
     * Observes before calling deleteTask so the reply is handled. On success it clears the shared
     * task item and sets isTaskDeleted before sending the update event, so the reload observer
     * skips it, then shows the server message and goes back.
     */
    fun deleteTask() {
        taskDetailViewModel.taskDeleteEvent.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    binding.progress.invisible()
                    isTaskDeleted = true
                    sharedTaskViewModel.setTaskItem(null)
                    sharedTaskViewModel.updateTasksDetailEvent.value = taskId
                    displayError(result.data.message)
                    activity?.onBackPressed()
                }

                is Result.Loading -> {
                    showProgressBar()
                }

                is Result.Failure -> {
                    binding.progress.invisible()
                    result.exception.message?.let { toast(it) }
                }
            }
        }
        taskDetailViewModel.deleteTask(taskId)
    }

    /**
     * On success the returned task and its status are published in the shared view model; setting
     * updateTasksDetailEvent also reaches this fragment's own observer, which reloads the details.
     * A success without a task changes nothing on screen.
     */
    private fun observeCloseTaskResponse() {
        taskDetailViewModel.closeTaskEvent.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    val task = result.data.taskResult
                    if (task != null) {
                        binding.progress.invisible()
                        sharedTaskViewModel.setTaskItem(task)
                        sharedTaskViewModel.taskItemCloseEvent.value = task.taskStatus
                        sharedTaskViewModel.updateTasksDetailEvent.value = task.id
                        // Hides every action button first, then setDataAsPerTaskStatus writes the
                        // status text and colours for the returned status.
                        hideViewsVisiblity()
                        displayError(result.data.msg)
                        setDataAsPerTaskStatus(task)
                        binding.btnTaskClose.gone()
                    }
                }

                is Result.Loading -> {
                    showProgressBar()
                }

                is Result.Failure -> {
                    binding.progress.invisible()
                    result.exception.message?.let { toast(it) }
                }
            }
        })
    }

    /**
     * Registered by the accept dialog's yes button. On success it swaps Accept for Complete and
     * keeps the returned task as current, both locally and in the shared view model. It also
     * reloads the toolbar avatar from dataManager's avatar and the assigning user's symbol; a
     * success without a task only hides the spinner.
     */
    fun observeUpdateTaskAssigneeResponse() {
        taskDetailViewModel.acceptTaskEvent.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    binding.progress.invisible()
                    binding.apply {
                        val task = result.data.taskResult ?: return@observe
                        btnAcceptTask.gone()
                        btnCompleteTask.visible()
                        tvAssignedTo.text = task.assignedByUser?.userDisplayName
                        sharedTaskViewModel.setTaskItem(task)
                        taskDetails = task
                        toolbar?.ivAvatar?.let {
                            context?.let { context ->
                                ViewUtil.loadAvatarImage(
                                    dataManager.avatar ?: "",
                                    task.assignedByUser?.symbolName,
                                    it,
                                    context,
                                    toolbar.progressBarAvatar
                                )
                            }
                        }
                    }
                }

                is Result.Loading -> {
                    showProgressBar()
                }

                is Result.Failure -> {
                    binding.progress.invisible()
                    result.exception.message?.let { toast(it) }
                }
            }
        })
    }

    /**
     * bringToFront keeps the spinner above the content views that share its parent.
     */
    private fun showProgressBar() {
        binding.progress.bringToFront()
        binding.progress.visible()
    }

    /**
     * The comment block starts hidden with a count of 0; initTaskCommentFragment shows it once a
     * task has loaded.
     */
    private fun initComments() {
        setCommentCount(0)
        binding.commentLayout.clCommentBlock?.layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.dimen_55dp)
        binding.commentLayout.clCommentBlock?.setPadding(
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_15dp),
            0
        )
        binding.commentLayout.clCommentBlock?.gone()
    }

    /**
     * Uses a plurals resource, so a count of 1 and a count of 3 pick different forms, with the
     * count filled into the text.
     */
    private fun setCommentCount(commentCount: Int) {
        binding.tvComments.text = resources.getQuantityString(
            R.plurals.common_comment_count,
            commentCount,
            commentCount
        )
    }

    /**
     * The ids are read with empty-string defaults, so a missing argument gives an empty taskId
     * rather than null. Every action button routes to onClick, and the toolbar back icon leaves
     * through the activity.
     */
    private fun initUi() {
        arguments?.let {
            taskId = it.getString("service_id", "")
            propertyId = it.getString("property_id", "")
        }
        binding.apply {
            tvTaskDetailUnitNumber.text = BaseUtil.getUnitNumberString(context)
            btnCompleteTask.setOnClickListener(this@TaskDetailFragment)
            btnTaskEdit.setOnClickListener(this@TaskDetailFragment)
            btnTaskDelete.setOnClickListener(this@TaskDetailFragment)
            btnTaskClose?.setOnClickListener(this@TaskDetailFragment)
            btnEditEntry.setOnClickListener(this@TaskDetailFragment)
            btnAcceptTask.setOnClickListener(this@TaskDetailFragment)
            toolbar?.ivBack?.setOnClickListener {
                activity?.onBackPressed()
            }
            if ("sampletower" == "office") {
                llPet.gone()
            }
        }
    }

    /**
     * Sends the resident screen name when dataManager.isResident is true, otherwise the staff
     * screen name.
     */
    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsScreenView(
            analyticsNames.residentTaskDetails.takeIf { dataManager.isResident }
                ?: analyticsNames.staffTaskDetails
        )
    }

    /**
     * Complete and Edit entry both open CompleteTaskFragment, and isEdit and the title tell which
     * button was used. Task edit opens AddEditTaskFragment with the task id. Each of these first
     * stores taskDetails in the shared view model for the next screen. Accept, delete and close
     * each open a confirmation dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnCompleteTask.id,
            binding.btnEditEntry.id -> {
                taskDetails?.let { task ->
                    sharedTaskViewModel.setTaskItem(task)
                    val bundle = Bundle().apply {
                        putString("property_id", propertyId)
                        putBoolean("isEdit", view?.id == binding.btnEditEntry.id)
                        putString("toolbarType", "toolbarWithBackIcon")
                        putString(
                            "title",
                            if (view?.id == binding.btnEditEntry.id)
                                resources.getString(R.string.edit_entry)
                            else
                                resources.getString(R.string.complete_task)
                        )
                        putBoolean("isDefaultToolbarVisible", true)
                        putBoolean("isVisibleBottomTabs", false)
                    }
                    HandleBackStack.addFragmentAndBackStack(
                        HandleBackStack.activeMenu,
                        CompleteTaskFragment.newInstance(bundle)
                    )
                }
            }

            binding.btnTaskEdit.id -> {
                taskDetails?.let { task ->
                    sharedTaskViewModel.setTaskItem(task)
                    val bundle = Bundle().apply {
                        putString("service_id", task.id)
                        putString("property_id", propertyId)
                        putBoolean("isEdit", true)
                        putString("toolbarType", "toolbarWithBackIcon")
                        putString("title", resources.getString(R.string.edit_task))
                        putBoolean("isDefaultToolbarVisible", true)
                        putBoolean("isVisibleBottomTabs", false)
                    }
                    HandleBackStack.addFragmentAndBackStack(
                        HandleBackStack.activeMenu,
                        AddEditTaskFragment.newInstance(bundle)
                    )
                }
            }

            binding.btnAcceptTask.id -> {
                showDialogAcceptTask()
            }

            binding.btnTaskDelete.id -> {
                showDialogDeleteTask()
            }

            binding.btnTaskClose?.id -> {
                showDialogCloseTask()
            }
        }
    }

    /**
     * A null id does nothing. The child fragment is built and committed into fcViewComment only on
     * the first call; later reloads just make the comment views visible again.
     */
    private fun initTaskCommentFragment(taskId: String?) {
        if (taskId != null) {
            if (taskCommentsFragment == null) {
                taskCommentsFragment = CommentsFragment.newInstance(
                    taskId,
                    "566fdf5d3949c780667d72d5",
                    true,
                    false
                )
                taskCommentsFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fcViewComment, it).commit()
                }
            }
            binding.tvComments.visible()
            binding.commentLayout.clCommentBlock?.visible()
        }
    }

    /**
     * Fills the whole screen from one task, and a null task does nothing. Any exception, such as a
     * cost or hours value that is not a number, is printed and skips every later step of that
     * call, including hiding the spinner and loading comments.
     */
    fun setDetailsData(taskDetailsResponse: ResultTasks?) {
        try {
            if (taskDetailsResponse != null) {
                taskDetails = taskDetailsResponse
                var symbolName = ""
                if (taskDetailsResponse.assignedToUser != null) {
                    binding.tvAssignedTo.text =
                        taskDetailsResponse.assignedToUser?.userDisplayName
                    symbolName = taskDetailsResponse.assignedToUser?.symbolName.orEmpty()
                }
                // Checked after the user, so a task with both shows the group name plus the group
                // indicator, and the avatar symbol becomes the first character of the group name.
                if (taskDetailsResponse.assignedToGroup != null) {
                    binding.tvAssignedTo.text =
                        taskDetailsResponse.assignedToGroup?.name + resources.getString(R.string.common_group_indicator)
                    symbolName = taskDetailsResponse.assignedToGroup?.name?.take(1).toString()
                }

                // The avatar image path is always the assigned user's profile image, or empty when
                // there is none; symbolName is the one chosen above from the user or the group.
                binding.toolbar?.apply {
                    tvDate.text = TimeUtil.getDateFromLists(taskDetailsResponse.created)
                    tvUserName.text = taskDetailsResponse.title
                    context?.let {
                        ViewUtil.loadAvatarImage(
                            taskDetailsResponse.assignedToUser?.profileImg ?: "",
                            symbolName,
                            ivAvatar,
                            it,
                            progressBarAvatar
                        )
                    }
                }

                // Line breaks are turned into spaces so the text reads as one line; a null or
                // empty description leaves the view's previous text.
                val description = taskDetailsResponse.description
                if (description.isNullOrEmpty().not()) {
                    binding.tvTaskDescription.text =
                        if (taskDetailsResponse.description.orEmpty().contains("\n")) {
                            taskDetailsResponse.description?.replace("\n", " ")
                        } else taskDetailsResponse.description
                }

                // Priority 3 is a preventive maintenance task with steps, meters, equipment and location
                if (taskDetailsResponse.priority == 3) {
                    // Steps are numbered from 1, so a first step "Check valve" is shown as "1)
                    // Check valve".
                    if (!taskDetailsResponse.pmTaskInfo?.steps.isNullOrEmpty()) {
                        val steps = ArrayList<String>()
                        taskDetailsResponse.pmTaskInfo?.steps?.forEachIndexed { index, s ->
                            steps.add(
                                "${index.plus(1)}) ${s.step}"
                            )
                        }
                        addTextToCont(steps, null, binding.stepsCont)
                        binding.tvSteps.visible()
                    }

                    // Only readings whose text is non-null become rows; the full meterReadings
                    // list is passed as well so addTextToCont can pair each row with its value.
                    if (!taskDetailsResponse.meterReadings.isNullOrEmpty()) {
                        val meters = ArrayList<String>()
                        taskDetailsResponse.meterReadings?.forEach {
                            it.reading?.let { reading -> meters.add(reading) }
                        }
                        addTextToCont(meters, taskDetailsResponse.meterReadings, binding.metersCont)
                        binding.tvMeters.visible()
                    }
                    if (taskDetailsResponse.equipment != null) {
                        binding.tvEquipment.text = taskDetailsResponse.equipment?.name
                        binding.llEquipment.visible()
                        // The identification row appears only when identification is non-empty,
                        // and the location row below only when the pmTaskInfo location is
                        // non-empty.
                        if (!taskDetailsResponse.equipment?.identification.isNullOrEmpty()) {
                            binding.tvIdentificationValue.text =
                                taskDetailsResponse.equipment?.identification
                            binding.clIdentification.visible()
                        }
                    }
                    if (!taskDetailsResponse.pmTaskInfo?.location.isNullOrEmpty()) {
                        binding.tvLocationValue.text = taskDetailsResponse.pmTaskInfo?.location
                        binding.clLocation.visible()
                    }
                }
                // Order matters: setClosingSection and setEstimationSection write the same cost,
                // parts, notes and hours views, so when a task has both a closure and an
                // estimation, the estimation's values are the ones left on screen.
                setDataAsPerTaskStatus(taskDetailsResponse)
                setClosingSection(taskDetailsResponse)
                setEstimationSection(taskDetailsResponse)
                setPriority(taskDetailsResponse)
                // Closure images come before estimation images in the slider; with no images the
                // pager is hidden.
                var urlList = getUrlList(taskDetailsResponse)
                if (urlList.isEmpty()) {
                    binding.vpImages.gone()
                } else {
                    binding.vpImages.visible()
                    // The adapter is null when the fragment has no context.
                    binding.vpImages.adapter = context?.let {
                        ImageSliderListAdapter(it, urlList, childFragmentManager, false)
                    }
                    binding.indicator.setIndicatorViewPager(binding.vpImages)
                }

                // OR-ing the flag adds an underline without clearing the text view's other paint
                // flags; tapping the id opens that work order.
                binding.tvWorkorderId.paintFlags =
                    binding.tvWorkorderId.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.tvWorkorderId.setOnClickListener {
                    openWorkOrderDetailFragment(taskDetailsResponse.serviceId)
                }
                // Sets the variables the layout expressions read. isWorkOrderManager is asked of
                // the view model only for in-progress tasks (status 1) and is false otherwise;
                // executePendingBindings applies everything at once instead of on the next frame.
                binding.apply {
                    progress.invisible()
                    tvComments.visible()
                    nestedScroll.visible()
                    toolbar.clTopBar.visible()
                    taskDetail = taskDetailsResponse
                    isSuperStaff = dataManager.isSuperStaff
                    isWorkOrderManager =
                        if (taskDetailsResponse.taskStatus == 1) {
                            taskDetailViewModel.isWorkOrderManager()
                        } else false
                    executePendingBindings()
                }
                // Uses the id from the arguments, not the loaded task's id.
                initTaskCommentFragment(taskId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the given work order for the current property, with the default toolbar and bottom
     * tabs hidden.
     */
    fun openWorkOrderDetailFragment(serviceId: String?) {
        val bundle = Bundle().apply {
            putString("service_id", serviceId)
            putString("property_id", propertyId)
            putBoolean("isDefaultToolbarVisible", false)
            putBoolean("isVisibleBottomTabs", false)
        }
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            WorkOrderDetailFragment.newInstance(bundle)
        )
    }

    /**
     * Status 1 is in progress (yellow), 2 completed (green) and 3 closed (red), written to both
     * the toolbar and the body status labels; any other value leaves the views untouched.
     */
    private fun setDataAsPerTaskStatus(task: ResultTasks) {
        binding.apply {
            when (task.taskStatus) {
                1 -> {
                    toolbar.tvStatus.text = resources.getString(R.string.common_in_progress)
                    context?.let {
                        toolbar.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.yellow
                            )
                        )
                        tvTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.yellow
                            )
                        )
                    }
                    tvTaskStatus.text = resources.getString(R.string.common_in_progress)
                    val isWorkOrderManager = taskDetailViewModel.isWorkOrderManager()
                    val isAssignedUserNull = task.assignedToUser == null
                    val isAssignedGroupNull = task.assignedToGroup == null
                    val isAssignedToUserOnly = isAssignedUserNull.not() && isAssignedGroupNull
                    val associatedUsersList =
                        task.assignedToGroup?.associatedUsersList
                    // Example: a user who is not a work order manager views a task assigned to a
                    // group whose associatedUsersList holds their userId. cond1 is false and cond2
                    // is false, so Accept shows. The same user on a task assigned only to them
                    // gets cond2 true and sees Complete.
                    val cond1 = isWorkOrderManager && task.assignedTo != dataManager.userId
                    val cond2 =
                        isAssignedToUserOnly || associatedUsersList == null || (associatedUsersList.contains(
                            dataManager.userId
                        ).not())
                    // A work order manager may accept tasks of others, and group members may accept group tasks
                    if (cond1.not() && cond2) {
                        // A task assigned only to someone else, or one where this branch is taken
                        // without a user-only assignment, changes neither button here, so both
                        // keep their earlier visibility.
                        if (isAssignedToUserOnly) {
                            if (task.assignedTo == dataManager.userId) {
                                btnCompleteTask.visible()
                                btnAcceptTask.gone()
                            }
                        }
                    } else {
                        btnAcceptTask.visible()
                        btnCompleteTask.gone()
                    }
                }

                2 -> {
                    toolbar.tvStatus.text = resources.getString(R.string.common_completed)
                    context?.let {
                        toolbar.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.green
                            )
                        )
                    }
                    tvTaskStatus.text = resources.getString(R.string.common_completed)
                    context?.let {
                        tvTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.green
                            )
                        )
                    }
                    tvTaskCompletedDate.text = context?.let {
                        TimeUtil.getDateFromTaskDetails(
                            task.taskCompleteDate,
                            it
                        )
                    }
                    // Edit entry appears only when the completed task has a closure or an
                    // estimation that can be edited.
                    if (task.closure.isNullOrEmpty()) {
                        if (task.estimation.isNullOrEmpty()) {
                            binding.btnEditEntry.gone()
                        } else {
                            binding.btnEditEntry.visible()
                        }
                    } else {
                        binding.btnEditEntry.visible()
                    }
                    btnAcceptTask.gone()
                    btnCompleteTask.gone()
                }

                3 -> {
                    toolbar.tvStatus.text = resources.getString(R.string.common_closed)
                    context?.let {
                        toolbar.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.red
                            )
                        )
                    }
                    tvTaskStatus.text = resources.getString(R.string.common_closed)
                    context?.let {
                        tvTaskStatus.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.red
                            )
                        )
                    }
                    // Only Edit entry is hidden here; the other buttons keep their current
                    // visibility.
                    binding.btnEditEntry.gone()
                }
            }
        }
    }

    /**
     * Only the first closure and the first estimation contribute images, with the closure's URLs
     * first.
     */
    private fun getUrlList(taskDetailsResponse: ResultTasks): ArrayList<String> {
        val urlList = ArrayList<String>()
        if (taskDetailsResponse.closure.isNullOrEmpty().not()) {
            val closures = taskDetailsResponse.closure
            closures?.first()?.images?.forEach {
                urlList.add(it.url)
            }
        }
        if (taskDetailsResponse.estimation.isNullOrEmpty().not()) {
            val estimations = taskDetailsResponse.estimation
            estimations?.first()?.images?.forEach {
                urlList.add(it.url)
            }
        }
        return urlList
    }

    /**
     * Clears and refills the container with one TextView per text, each with 10 dp margins above
     * and below. Without meterReadingList each text is shown as it is.
     */
    private fun addTextToCont(
        namesList: List<String>,
        meterReadingList: RealmList<MeterReading>? = null,
        view: LinearLayout?
    ) {
        view?.visible()
        view?.removeAllViewsInLayout()
        // Meter rows are matched to meterReadingList by reading text; a text used twice is matched
        // by its occurrence, so each row gets its own value.
        namesList.forEachIndexed { index, it ->
            val textView = TextView(context)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ViewUtil.dpToPx(10, context)
                bottomMargin = ViewUtil.dpToPx(10, context)
            }
            context?.let {
                textView.setTextColor(ContextCompat.getColor(it, R.color.inactiveTabTextColor))
            }
            // Meter rows show "reading: value", other rows show the text as it is
            textView.text =
                if (meterReadingList == null) it
                else it + ": " + meterReadingList.filter { e ->
                    e.reading == it
                }[namesList.subList(0, index).count { n -> n == it }].value.orEmpty()
            // Example of a meter row: texts ["15", "15"] with readings A and B, both "15", holding
            // values "x" and "y". The second row counts one earlier "15", takes the second match,
            // B, and shows "15: y". The index stays in range because the texts were taken from the
            // same list in order.
            view?.addView(textView)
        }
    }

    /**
     * Runs only when the task has a closure. The closed-date row is filled and shown only when
     * taskCloseDate is also set; the first closure then fills the shared cost, parts, notes and
     * hours views.
     */
    private fun setClosingSection(taskDetailsResponse: ResultTasks?) {
        if (taskDetailsResponse != null && binding != null) {
            if (taskDetailsResponse.closure.isNullOrEmpty().not()) {
                if (taskDetailsResponse.taskCloseDate.isNullOrEmpty().not()) {
                    binding.tvTaskClosedDate.text = context?.let {
                        TimeUtil.getDateFromTaskDetails(
                            taskDetailsResponse.taskCloseDate,
                            it
                        )
                    }
                    binding.llTaskClosedDate.visible()
                }
                val closure = taskDetailsResponse.closure?.first()
                setClosureAndEstimations(
                    closure?.cost,
                    closure?.parts,
                    closure?.notes,
                    closure?.hours
                )
            }
        }
    }

    /**
     * Works like setClosingSection but with the first estimation. Here the closed-date row is
     * shown whenever an estimation exists, and its text is set only when taskCloseDate is present.
     */
    private fun setEstimationSection(taskDetailsResponse: ResultTasks?) {
        if (taskDetailsResponse != null && binding != null) {
            if (taskDetailsResponse.estimation.isNullOrEmpty().not()) {
                if (taskDetailsResponse.taskCloseDate.isNullOrEmpty().not()) {
                    binding.tvTaskClosedDate.text = context?.let {
                        TimeUtil.getDateFromTaskDetails(
                            taskDetailsResponse.taskCloseDate,
                            it
                        )
                    }
                }
                binding.llTaskClosedDate.visible()
                val estimation = taskDetailsResponse.estimation?.first()
                setClosureAndEstimations(
                    estimation?.cost,
                    estimation?.parts,
                    estimation?.notes,
                    estimation?.hours
                )
            }
        }
    }

    /**
     * A non-empty cost is parsed as a double, passed to MathUtil.roundAndShowDouble with 2, and
     * shown after a " $ " prefix. An empty cost clears the text, and a null cost leaves it as it
     * was. Parts and notes fall back to empty text after a leading space.
     */
    private fun setClosureAndEstimations(cost: String?, parts: String?, notes: String?, hours: String?) {
        binding.apply {
            if (cost.isNullOrEmpty().not()) {
                tvCost.text = " $ " + cost?.toDouble()
                    ?.let { MathUtil.roundAndShowDouble(it, 2) }
            } else if (cost != null) {
                tvCost.text = ""
            }
            tvParts.text = " ${parts.orEmpty()}"
            tvNotesClosure.text = " ${notes.orEmpty()}"
            // Hours come as "hh:mm"
            val hoursCount =
                hours?.substringBefore(":")?.removePrefix("0").orEmpty().ifEmpty { "0" }
            val minutesCount = hours?.substringAfter(":")?.removePrefix("0").orEmpty()
                .ifEmpty { "0" }
            // Leading zeros are stripped and an empty part becomes "0": "02:05" gives 2 hours and
            // 5 minutes, "00:30" gives 0 and 30, and null hours give 0 and 0; each part picks its
            // own plural form.
            tvHours.text = resources.getQuantityString(
                R.plurals.common_hours_count,
                hoursCount.toInt(),
                hoursCount.toInt()
            ) + " " + resources.getQuantityString(
                R.plurals.common_minutes_count,
                minutesCount.toInt(),
                minutesCount.toInt()
            )
            llHours.visible()
        }
    }

    /**
     * Priority 1 shows high in red, 2 shows low in green, and 3 shows the preventive maintenance
     * label in grey and also hides llPet; any other value leaves the label as it was.
     */
    private fun setPriority(taskDetailsResponse: ResultTasks?) {
        if (taskDetailsResponse != null && binding != null) {
            binding.apply {
                when (taskDetailsResponse.priority) {
                    1 -> {
                        tvPriotity.text = resources.getString(R.string.common_temp_high)
                        context?.let {
                            tvPriotity.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.red
                                )
                            )
                        }
                    }

                    2 -> {
                        tvPriotity.text = resources.getString(R.string.common_temp_low)
                        context?.let {
                            tvPriotity.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.green
                                )
                            )
                        }
                    }

                    3 -> {
                        tvPriotity.text = resources.getString(R.string.common_pm)
                        context?.let {
                            tvPriotity.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.grey
                                )
                            )
                        }
                        llPet.gone()
                    }
                }
            }
        }
    }

    /**
     * Shown only while the fragment has a context. On the server path, deleteTask's observer shows
     * the result and leaves the screen; No just dismisses.
     */
    private fun showDialogDeleteTask() {
        context?.let {
            it.alert(message = resources.getString(R.string.delete_task_ask)) {
                yesButton { dialogInterface ->
                    // Without a connection only the local copy is deleted
                    if (checkConnection(context)) {
                        deleteTask()
                    } else {
                        DeleteTaskConfirmHandler(this@TaskDetailFragment).invoke(dialogInterface)
                    }
                }
                noButton { dialogInterface -> dialogInterface.dismiss() }
            }.show()
        }
    }

    /**
     * Online, closing sends status 3 through closeTask and the screen is updated from the server's
     * reply. Offline, CloseTaskConfirmHandler updates the views and the local copy directly.
     */
    private fun showDialogCloseTask() {
        context?.let {
            it.alert(message = resources.getString(R.string.close_task_ask)) {
                yesButton { dialogInterface ->
                    // Without a connection only the local copy is closed
                    if (checkConnection(context)) {
                        closeTask()
                    } else {
                        CloseTaskConfirmHandler(this@TaskDetailFragment).invoke(dialogInterface)
                    }
                }
                noButton { dialogInterface -> dialogInterface.dismiss() }
            }.show()
        }
    }

    /**
     * The observer is registered before the request so the reply is handled; 3 is the closed
     * status that setDataAsPerTaskStatus renders in red.
     */
    fun closeTask() {
        observeCloseTaskResponse()
        taskDetailViewModel.closeTaskStaff(taskId, 3)
    }

    /**
     * Hides every action button plus the description and completed-date rows; both close paths
     * call it before showing the closed state.
     */
    fun hideViewsVisiblity() {
        binding.apply {
            btnAcceptTask.gone()
            btnCompleteTask.gone()
            btnTaskEdit.gone()
            btnTaskDelete.gone()
            btnTaskClose.gone()
            llDescription.gone()
            llTaskCompletedDate.gone()
        }
    }

    /**
     * Group members get the plain accept question, and anyone else, including when no task has
     * loaded yet, gets the warning text. Yes registers the accept observer and then sends the
     * request. The dialog is shown only while an activity exists and is not finishing.
     */
    private fun showDialogAcceptTask() {
        val message = if (taskDetails?.assignedToGroup?.associatedUsersList?.contains(dataManager.userId) == true) {
            resources.getString(R.string.accept_task_ask)
        } else {
            resources.getString(R.string.accept_task_warning_ask)
        }
        val builder = context?.let {
            it.alert(message = message) {
                yesButton {
                    observeUpdateTaskAssigneeResponse()
                    taskDetailViewModel.updateTaskAssignee(taskId)
                }
                noButton { dialogInterface -> dialogInterface.dismiss() }
            }
        }
        if (activity?.isFinishing?.not() == true && builder != null) {
            builder.show()
        }
    }
}
