package com.garlero.riseliving.ui.resident.events.documents

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.newsfeed.Document

/**
 * The documents part of the event form. pdfItemList and pdfUriList run in step: a saved document
 * has its Uri.EMPTY, a picked one its content uri. The picker result comes straight back here, so
 * the activity does not forward it. Must be created before the activity starts.
 */
class DocumentsController(private val activity: AppCompatActivity, private val context: Context) {

    var pdfItemList: ArrayList<Document>? = ArrayList()
    var pdfUriList: ArrayList<Uri>? = ArrayList()

    private val documentPicker: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { addDocument(it) }
        }

    fun openDocument() {
        documentPicker.launch(arrayOf("application/pdf"))
    }

    private fun addDocument(uri: Uri) {
        val document = Document()
        document.title = getFileName(uri)
        if (pdfItemList == null) pdfItemList = ArrayList()
        if (pdfUriList == null) pdfUriList = ArrayList()
        pdfItemList?.add(document)
        pdfUriList?.add(uri)
        initFilesCont()
    }

    /** Redraws the document rows; each row's remove button drops the document and its uri. */
    fun initFilesCont() {
        val llDocuments = activity.findViewById<LinearLayout>(R.id.llDocuments) ?: return
        llDocuments.removeAllViews()
        val documents = pdfItemList ?: return
        documents.forEachIndexed { index, document ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_event_document, llDocuments, false)
            row.findViewById<TextView>(R.id.tvDocumentName).text = document.title ?: document.url
            row.findViewById<View>(R.id.ivRemoveDocument).setOnClickListener {
                documents.removeAt(index)
                pdfUriList?.let { if (index < it.size) it.removeAt(index) }
                initFilesCont()
            }
            llDocuments.addView(row)
        }
        llDocuments.visibility = if (documents.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun getFileName(uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0)
            }
        }
        return uri.lastPathSegment
    }
}
