package com.garlero.riseliving

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.di.module.NetworkModule
import com.garlero.riseliving.ui.util.data.DataManager
import org.robolectric.Shadows.shadowOf

/** The app's start as tests and the start command run it: the backend stand-in, a signed-in session, the screen. */
object AppLaunch {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Points the app's server address setting at [backend] and signs [userId] in on both sides: the backend's
     * signed-in user and the app's session (DataManager), as the sign-in flow would leave it.
     */
    fun signIn(backend: Backend, userId: String) {
        NetworkModule.setBaseUrl(app, backend.baseUrl)
        backend.store.signIn(userId)
        val user = backend.store.find("users", userId)!!
        DataManager(app).apply {
            setUserId(userId)
            setUserTypeId(user.get("user_type_id").asString)
        }
    }

    /** Runs the main looper until [condition] gives a non-null value (background work posts back to it). */
    fun <T> waitFor(timeoutMs: Long = 10_000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] milliseconds, letting background loads post their results. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The text of every shown TextView of [activity]'s window, top to bottom. */
    fun screenText(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
