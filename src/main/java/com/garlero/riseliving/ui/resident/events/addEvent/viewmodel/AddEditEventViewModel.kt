/*
 * observeOnEventAddUpdateProcess builds the parts first, then sends them to editEvent with the
 * form's serviceId or to createEvent. Whatever enqueueTo returns goes back as LiveData. If
 * building the parts throws, no request is made, and the caller gets LiveData that already holds a
 * response with only the error message.
 */
package com.garlero.riseliving.ui.resident.events.addEvent.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlero.riseliving.R
import com.garlero.riseliving.models.resident.events.AddEventRequest
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.garlero.riseliving.ui.common.events.list.viewModel.enqueueTo
import java.io.File

/**
 * Sends a new or edited event as multipart: "eventData" (the form as JSON), "images" (every image
 * of the form with its id, profile and deleted flags, in order), one "eventImages" file per new
 * image in the same order, "documents" (the saved documents kept) and one "eventDocuments" file per
 * picked document.
 */
class AddEditEventViewModel(
    val app: Application,
    val serverAPI: ServerAPI
) : AndroidViewModel(app) {

    fun observeOnEventAddUpdateProcess(isEdit: Boolean, request: AddEventRequest): LiveData<EventDetailResponse> {
        // Catches failures while building the parts, such as a document whose content cannot be
        // opened. The exception text becomes the message, or the generic one when the exception
        // has none.
        val parts = try {
            buildParts(request)
        } catch (e: Exception) {
            return MutableLiveData(EventDetailResponse().apply {
                errorMessage = e.message ?: app.getString(R.string.common_something_went_wrong)
            })
        }
        val call = if (isEdit) {
            serverAPI.editEvent(request.addEventData.serviceId, parts)
        } else {
            serverAPI.createEvent(parts)
        }
        // The lambda wraps an error text in an EventDetailResponse, so success and failure both
        // reach the observer as the same type.
        return call.enqueueTo(app) { EventDetailResponse().apply { errorMessage = it } }
    }

    private fun buildParts(request: AddEventRequest): List<MultipartBody.Part> {
        val gson = Gson()
        val parts = ArrayList<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData("eventData", gson.toJson(request.addEventData)))
        parts.add(MultipartBody.Part.createFormData("images", gson.toJson(request.eventImageList)))
        // Only images with no id that are not deleted get a file. Saved images and new images that
        // were removed again travel only in the "images" JSON.
        request.eventImageList.filter { it.id.isNullOrEmpty() && !it.isDeleted }.forEach { image ->
            val file = File(image.filePath ?: "")
            parts.add(
                MultipartBody.Part.createFormData(
                    "eventImages", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            )
        }
        // A document counts as saved when its id is non-empty. Picked documents have no id yet, so
        // only their files carry them.
        parts.add(MultipartBody.Part.createFormData("documents", gson.toJson(request.eventDocumentList.filter { !it.id.isNullOrEmpty() })))
        // The index is shared with eventDocumentList, so the two lists must stay in the same order
        // for names to match.
        request.pdfUriList.forEachIndexed { index, uri ->
            if (uri != Uri.EMPTY) {
                // If the resolver returns no stream, an empty PDF body is sent instead.
                val bytes = app.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                // The name falls back from the document's title to the uri's last segment and then
                // to "document.pdf".
                val name = request.eventDocumentList.getOrNull(index)?.title ?: uri.lastPathSegment ?: "document.pdf"
                parts.add(
                    MultipartBody.Part.createFormData(
                        "eventDocuments", name, bytes.toRequestBody("application/pdf".toMediaTypeOrNull())
                    )
                )
            }
        }
        return parts
    }
}
