/*
 * Shows one poll fetched by id, lets the user pick options and submit a vote, shows result
 * percentages once statistics are on, and can share the poll through a chooser. onViewCreated
 * reads the id, builds the option adapter, attaches click handling and LiveData observers, then
 * requests the detail. Every detail update, whether from the fragment-scoped view model or the
 * activity-scoped shared one, goes through setPollDetail. That method rebinds the header and
 * refills the single pollOptionList the adapter was built with. Option taps change that same list
 * and then recompute the submit button state. A successful submit reports the poll id to the
 * shared view model and fetches the detail again.
 */
package com.garlero.riseliving.ui.common.community.polls

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentPollDetailBinding
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.common.polls.SubmitPollAnswerRequest
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData
import com.garlero.riseliving.ui.base.BaseFragmentWithComment
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.common.community.polls.adapter.PollAnswerAdapter
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible

class PollDetailFragment : BaseFragmentWithComment() {

    companion object {
        /**
         * The bundle is expected to carry the poll id under "service_id"; without it pollId stays
         * empty and the fetch is made with an empty id.
         */
        fun newInstance(bundle: Bundle): PollDetailFragment {
            return PollDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to this fragment; it owns the detail fetch and the vote submission.
     */
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    /**
     * Scoped to the activity, so other screens can push a poll item in here and read which poll
     * was voted on.
     */
    private val newsFeedSharedViewModel by activityViewModels<NewsFeedSharedViewModel>()
    private lateinit var pollsDetailBinding: FragmentPollDetailBinding
    private var pollId = ""
    private var shareContentDescription: String = ""

    /**
     * Handed to the adapter once, then cleared and refilled in place, so the reference the adapter
     * holds is always the one being changed.
     */
    private var pollOptionList: ArrayList<PollOptionData> = ArrayList()
    private var pollDetailResponse: NewsFeedItem? = null
    private var pollAnswerAdapter: PollAnswerAdapter? = null

    /**
     * Option i gets color i while results are shown; options past the tenth get no progress color,
     * because of the index check in initPollStatistics.
     */
    private var pollOptionColor = intArrayOf(
        R.color.poll_option_one, R.color.poll_option_two, R.color.poll_option_three,
        R.color.poll_option_four, R.color.poll_option_five, R.color.poll_option_six,
        R.color.poll_option_seven, R.color.poll_option_eight, R.color.poll_option_nine,
        R.color.poll_option_ten
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pollsDetailBinding = FragmentPollDetailBinding.inflate(inflater, container, false)
        return pollsDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id must be read before onContentLoadStart, which uses it for the request.
        pollId = arguments?.getString("service_id")?:""
        initUi()
        initSetOnClickListener()
        observeLiveData()
        // Runs after the observers are attached, so the Loading, Success and Failure results of
        // this first fetch all reach them.
        onContentLoadStart()
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen name is chosen by role on every resume, not only on the first
        // display.
        if (dataManager.isResident()) {
            sendFirebaseAnalyticsScreenView(analyticsNames.residentPollsDetails)
        } else {
            sendFirebaseAnalyticsScreenView(analyticsNames.staffPollsDetails)
        }
    }

    fun initUi() {
        initPollOptionAdapter()
    }

    private fun initSetOnClickListener() {
        // One listener for the whole layout, dispatching on the id of the clicked view.
        pollsDetailBinding.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.ivBack -> {
                        activity?.onBackPressed()
                    }

                    R.id.btnSubmit -> {
                        submitAnswer()
                    }

                    R.id.ivShare -> {
                        generateEmail()
                    }
                }
            }
        })
    }

    override fun onContentLoadStart() {
        getPollDetail()
    }

    fun getPollDetail() {
        newsFeedViewModel.getPollDetail(pollId)
    }

    private fun initPollOptionAdapter() {
        // If the fragment has no context, the adapter stays null and the RecyclerView gets no
        // adapter.
        pollAnswerAdapter = context?.run {
            PollAnswerAdapter(this, pollOptionList, object : OnItemClickListener {
                override fun onClick(position: Int) {
                    // A position outside the list, for example one left over after a refill, is
                    // ignored.
                    if (position in pollOptionList.indices) {
                        // Multiple-choice polls toggle the option, single-choice polls keep only one selected
                        if (pollDetailResponse?.isMultiple == true) {
                            pollOptionList[position].isSelected = !pollOptionList[position].isSelected
                            pollAnswerAdapter?.notifyDataSetChanged()
                        } else {
                            pollOptionList.forEach { it.isSelected = false }
                            pollOptionList[position].isSelected = true
                            pollAnswerAdapter?.notifyDataSetChanged()
                        }
                        // Runs after every tap, so unselecting the last option in a
                        // multiple-choice poll greys the button again.
                        changeSubmitButtonBG()
                    }
                }
            })
        }
        pollsDetailBinding.rvAnswer.adapter = pollAnswerAdapter
        pollsDetailBinding.rvAnswer.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun observeLiveData() {
        newsFeedViewModel.pollDetailEvent.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    // The progress indicator is hidden on success as well as on failure.
                    hideProgress()
                    pollDetailResponse = it.data.pollData
                    setPollDetail()
                }

                is Result.Failure -> {
                    hideProgress()
                    // The exception message is preferred, with a generic string as fallback when
                    // it is null.
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                Result.Loading -> {
                    showProgress()
                }
            }
        })

        newsFeedSharedViewModel.mutableSetPollDetail.observe(viewLifecycleOwner, {
            // An item with an empty id is skipped, so only a real poll replaces the current
            // detail.
            if (it.id.isNotEmpty()) {
                pollDetailResponse = it
                setPollDetail()
            }
        })

        newsFeedViewModel.submitPollEvent.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Success -> {
                    hideProgress()
                    // The shared view model learns which poll was voted on before the detail is
                    // fetched again, so the refreshed results come from the server.
                    newsFeedSharedViewModel.setVotedPollItemId(pollId)
                    getPollDetail()
                }

                is Result.Failure -> {
                    hideProgress()
                    displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
                }

                Result.Loading -> {
                    showProgress()
                }
            }
        })
    }

    /**
     * The binding variable is set and flushed with executePendingBindings so the views are current
     * before the button state and the options are recomputed.
     */
    private fun setPollDetail() {
        pollsDetailBinding.mainLayout.visible()
        context?.let {
            ViewUtil.loadAvatarImage(
                pollDetailResponse?.author?.profileImg,
                pollDetailResponse?.author?.symbolName,
                pollsDetailBinding.ivAvatar, it, pollsDetailBinding.progressBarAvatar
            )
        }
        pollsDetailBinding.pollDetailData = pollDetailResponse
        pollsDetailBinding.executePendingBindings()
        changeSubmitButtonBG()
        initQuestion()
    }

    private fun initQuestion() {
        pollsDetailBinding.tvPollQuestion.displayExpandableText(pollDetailResponse?.questions)

        // When the response has no options, the previous list is kept as it is rather than
        // emptied.
        pollDetailResponse?.options?.let {
            pollOptionList.clear()
            pollOptionList.addAll(it)
        }
        pollOptionList.forEach {
            it.setMultiple(pollDetailResponse?.isMultiple == true)
        }
        // When statistics are shown, initPollStatistics refreshes the adapter itself, but only if
        // results is not null.
        if (pollDetailResponse?.statistics == true) {
            initPollStatistics()
        } else {
            pollAnswerAdapter?.notifyDataSetChanged()
        }
    }

    private fun changeSubmitButtonBG() {
        context?.run {
            // Submitting is only possible with a selected option while results are not shown
            if (isSubmitButtonEnable() && pollDetailResponse?.statistics != true) {
                pollsDetailBinding.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.white))
                ViewUtil.changeBackground(this, pollsDetailBinding.btnSubmit, R.color.dark_sky_blue)
                // Only isClickable is switched; the color change just signals the state to the
                // user.
                pollsDetailBinding.btnSubmit.isClickable = true
            } else {
                pollsDetailBinding.btnSubmit.setTextColor(
                    ContextCompat.getColor(this, R.color.textLightGrey)
                )
                ViewUtil.changeBackground(this, pollsDetailBinding.btnSubmit, R.color.greyPasswordBackground)
                pollsDetailBinding.btnSubmit.isClickable = false
            }
        }
    }

    /**
     * True as soon as any option is selected.
     */
    private fun isSubmitButtonEnable(): Boolean = pollOptionList.firstOrNull { it.isSelected }?.isSelected == true

    private fun submitAnswer() {
        // Each selected option is sent with both its id and its answer text, in list order; with
        // nothing selected the list is empty.
        val request = SubmitPollAnswerRequest()
        request.pollsId = pollId
        val selectedAnswer = ArrayList<SubmitPollAnswerRequest.SelectedAnswer>()
        pollOptionList.forEach {
            if (it.isSelected) {
                selectedAnswer.add(SubmitPollAnswerRequest.SelectedAnswer().apply {
                    choiceId = it.id
                    choice = it.answer
                })
            }
        }
        request.selectedAnswerList.clear()
        request.selectedAnswerList.addAll(selectedAnswer)
        newsFeedViewModel.submitPollAnswer(request)
    }

    private fun initPollStatistics() {
        // For results with counts 1 and 2, totalVotes is 3.
        var totalVotes = 0
        pollDetailResponse?.results?.forEach {
            totalVotes += it.count
        }

        // Disables every option and sets its share of the total votes, 0 when it has no result
        pollDetailResponse?.results?.let {
            // If results is an empty list, the inner loop never runs, so each option keeps its
            // enable state and percentage.
            for (i in pollOptionList.indices) {
                if (i in pollOptionColor.indices) {
                    pollOptionList[i].setProgressColor(pollOptionColor[i])
                }

                for (result in it) {
                    pollOptionList[i].optionEnable = false
                    if (pollOptionList[i].id == result?.id) {
                        // Integer percentage that truncates toward zero. For counts 1 and 2 the
                        // total is 3, giving 33 and 66, so the shown shares need not add up to
                        // 100. With no votes at all every share is 0.
                        pollOptionList[i].percentage = if (totalVotes > 0) (result?.count?.times(100))?.div(totalVotes) else 0
                        break
                    }
                    // Reset on each result that does not match, so an option with no matching
                    // result ends at 0.
                    pollOptionList[i].percentage = 0
                }
            }
            pollAnswerAdapter?.notifyDataSetChanged()
        }
    }

    private fun generateEmail() {
        createDescriptionForShareIntent()
        // The subject is the plain question, and the body is the HTML built below, converted to
        // styled text.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/*"
            // Lets the chooser start its activity as a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, pollDetailResponse?.questions)
            putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(shareContentDescription, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        startActivity(Intent.createChooser(shareIntent, context?.resources?.getString(R.string.send_email_dot)))
    }

    private fun createDescriptionForShareIntent() {
        // The layout is: a heading, two breaks, the question, then the option list from
        // getOptions.
        shareContentDescription = StringBuilder().apply {
            append("<html><body>")
            append(context?.resources?.getString(R.string.community_poll_question))
            append("<br><br>")
            append(pollDetailResponse?.questions)
            append(getOptions())
            append("</body></html>")
        }.toString()
    }

    /**
     * Starts from the options label and adds ":<br><br>n - answer" for each option, numbered from
     * 1. For answers A and B the result is the label, then ":<br><br>1 - A:<br><br>2 - B".
     */
    private fun getOptions(): String? {
        var options = context?.resources?.getString(R.string.community_poll_options)
        pollDetailResponse?.options?.let { list ->
            for (i in list.indices) {
                options += StringBuilder().apply {
                    append(":<br><br>")
                    append(i + 1)
                    append(" - ")
                    append(list[i]?.answer)
                }.toString()
            }
        }
        return options
    }
}
