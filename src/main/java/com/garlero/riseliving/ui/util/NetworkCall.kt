package com.garlero.riseliving.ui.util

import android.content.Context
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Runs [call] on the calling thread (never the main thread) and returns the response body. A
 * failed call throws: an answer other than 2xx, or a 2xx without a body, throws an Exception with
 * the server's "message" (or "msg") when the error body has one, else the generic "something went
 * wrong" text; a network failure throws its IOException.
 */
fun processNetworkCall(context: Context, call: Call<*>): Any? {
    val response = call.execute()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        return body
    }
    val serverMessage = try {
        response.errorBody()?.string()?.let { text ->
            val json = JsonParser.parseString(text)
            if (json.isJsonObject) {
                val obj = json.asJsonObject
                listOf("message", "msg", "errorMessage")
                    .firstNotNullOfOrNull { key -> obj.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
            } else null
        }
    } catch (e: Exception) {
        null
    }
    throw Exception(serverMessage ?: context.getString(R.string.common_something_went_wrong))
}

/** [processNetworkCall] on the IO dispatcher, as a Result; a Failure carries the error's message. */
suspend inline fun <reified T> networkResult(context: Context, crossinline call: () -> Call<T>): Result<T> =
    withContext(Dispatchers.IO) {
        try {
            // A response of another type (or none) throws here and becomes a Failure.
            Result.Success(processNetworkCall(context, call()) as T)
        } catch (e: Exception) {
            Result.Failure(Exception(e.message ?: context.resources.getString(R.string.common_something_went_wrong)))
        }
    }
