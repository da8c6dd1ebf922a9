/*
 * Gson request body for submitting poll answers: the poll id plus a list of chosen answers, each
 * sent as choice_id and choice. The list starts empty rather than null.
 */
package com.garlero.riseliving.models.common.polls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubmitPollAnswerRequest {
    @SerializedName("pollId")
    @Expose
    var pollsId: String? = null

    @SerializedName("selectedAnswers")
    @Expose
    var selectedAnswerList: ArrayList<SelectedAnswer> = ArrayList()

    class SelectedAnswer {
        @SerializedName("choice_id")
        @Expose
        var choiceId: String? = null

        @SerializedName("choice")
        @Expose
        var choice: String? = null
    }
}
