/*
 * Each public call sets Loading on the calling thread and then queues the network work on one
 * background thread. call() wraps the outcome, and postValue hands it back to the main thread.
 * Loads and posts share that thread, so they run one at a time in the order they were made.
 */
package com.garlero.riseliving.ui.common.comments.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.comments.model.AddCommentResponse
import com.garlero.riseliving.ui.common.comments.model.CommentListResponse
import com.garlero.riseliving.ui.util.processNetworkCall
import com.garlero.riseliving.utils.BaseUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The comments of one content item for CommentsFragment: loads them and posts new ones (text
 * and/or photos). Each call runs off the main thread; its stream gets Loading, then Success or
 * Failure.
 */
class CommentListViewModel(
    application: Application,
    private val serverAPI: ServerAPI
) : AndroidViewModel(application) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val mutableCommentListEvent = MutableLiveData<Result<CommentListResponse>>()
    val commentListEvent: LiveData<Result<CommentListResponse>> get() = mutableCommentListEvent

    private val mutableAddCommentEvent = MutableLiveData<Result<AddCommentResponse>>()
    val addCommentEvent: LiveData<Result<AddCommentResponse>> get() = mutableAddCommentEvent

    fun getComments(contentId: String, serviceCategoryId: String) {
        // This uses setValue, so callers must be on the main thread; Loading is set before the
        // request is queued.
        mutableCommentListEvent.value = Result.Loading
        executor.execute {
            mutableCommentListEvent.postValue(call {
                // The result of processNetworkCall is cast; a null or a value of another type
                // throws, and call turns that into Failure just like a network error.
                processNetworkCall(getApplication(), serverAPI.getComments(contentId, serviceCategoryId)) as CommentListResponse
            })
        }
    }

    /**
     * The text goes as the "data" part, each photo (a local file path) as an "images" part.
     */
    fun addComment(contentId: String, serviceCategoryId: String, comment: String?, imagePaths: List<String>) {
        mutableAddCommentEvent.value = Result.Loading
        executor.execute {
            mutableAddCommentEvent.postValue(call {
                val parts = ArrayList<MultipartBody.Part>()
                // A null comment is sent as an empty string, so a photo-only post still carries
                // both keys. contentId travels in the API call itself, not in this part.
                val data = BaseUtil.toJson(mapOf("comment" to (comment ?: ""), "service_category_id" to serviceCategoryId))
                parts.add(MultipartBody.Part.createFormData("data", null, data.toRequestBody("application/json".toMediaTypeOrNull())))
                // Paths whose file is missing are skipped without error; if none exist, the
                // comment is still sent with only its data part.
                imagePaths.map { File(it) }.filter { it.exists() }.forEach { file ->
                    parts.add(MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())))
                }
                processNetworkCall(getApplication(), serverAPI.addComment(contentId, parts)) as AddCommentResponse
            })
        }
    }

    /**
     * Only Exception subclasses become Failure; other Throwables escape onto the executor thread.
     */
    private fun <T> call(block: () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override fun onCleared() {
        // Tasks already queued still run to the end; new ones are refused.
        executor.shutdown()
        super.onCleared()
    }
}
