package com.garlero.riseliving.ui.common.events.list.viewModel

import com.google.gson.JsonParser
import retrofit2.Response

/** The "errorMessage" (or "message") of an error answer's JSON body, or null. */
internal fun Response<*>.errorMessageText(): String? {
    return try {
        val body = errorBody()?.string() ?: return null
        val json = JsonParser.parseString(body).asJsonObject
        val message = json.get("errorMessage")?.takeIf { !it.isJsonNull } ?: json.get("message")?.takeIf { !it.isJsonNull }
        message?.asString?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
