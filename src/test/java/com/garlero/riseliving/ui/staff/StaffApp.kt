package com.garlero.riseliving.ui.staff

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments.TaskDetailFragment
import com.garlero.riseliving.ui.util.data.DataManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The app launched for a signed-in user (the staff user unless [userId] says otherwise), with the backend behind
 * it; screens open as a push names them.
 */
class StaffApp(workOrderManager: Boolean = false, superStaff: Boolean = false, userId: String = StartEndpoints.STAFF_ID) {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend().start()
    lateinit var host: BaseActivity

    init {
        backend.store.update("users", userId,
            mapOf("is_work_order_manager" to workOrderManager, "is_super_staff" to superStaff))
        AppLaunch.signIn(backend, userId)
        DataManager(app).setPropertyId(StartEndpoints.PROPERTY_ID)
    }

    /** Runs the launch with a tapped push naming [targetScreen], opens the host it starts and returns that screen. */
    fun openFromPush(targetScreen: String, extras: Bundle): Fragment {
        val push = Intent(app, LaunchActivity::class.java).putExtras(extras)
            .putExtra("is_open_from_push", true).putExtra("target_screen", targetScreen)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, push).setup()
        val started = waitFor { shadowOf(launch.get()).nextStartedActivity }
        val hostClass = Class.forName(started.component!!.className).asSubclass(BaseActivity::class.java)
        host = Robolectric.buildActivity(hostClass, started).setup().get()
        return waitFor { top()?.takeIf { it.isResumed } }
    }

    /** The task's detail screen, once its details have arrived. */
    fun openTask(taskId: String): TaskDetailFragment {
        val fragment = openFromPush("task_detail", Bundle().apply {
            putString("service_id", taskId)
            putString("property_id", StartEndpoints.PROPERTY_ID)
        }) as TaskDetailFragment
        waitFor { fragment.binding.nestedScroll.visibility == View.VISIBLE }
        return fragment
    }

    /** The screen on top of the active tab. */
    fun top(): Fragment? {
        val count = HandleBackStack.getFragmentStackCount(HandleBackStack.activeMenu) ?: 0
        return HandleBackStack.getCurrentFragmentFromActiveStack(HandleBackStack.activeMenu, count - 1)
    }

    inline fun <reified T : Fragment> awaitTop(): T = waitFor { (top() as? T)?.takeIf { it.view != null } }

    fun shutdown() = backend.shutdown()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [value] gives a non-null, non-false answer (the calls run on other threads). */
fun <T : Any> waitFor(value: () -> T?): T = AppLaunch.waitFor { value()?.takeIf { it != false } }

/** The message of the alert on screen, after answering it with [button] (DialogInterface.BUTTON_POSITIVE ...). */
fun answerAlert(button: Int): String {
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    val message = shadowOf(dialog).message.toString()
    dialog.getButton(button).performClick()
    idle()
    return message
}

fun yes() = answerAlert(DialogInterface.BUTTON_POSITIVE)

/** The list of the popup menu on screen (the last window shown that holds a list). */
private fun popupList(): ListView {
    idle()
    val global = WindowManagerGlobal.getInstance()
    return global.viewRootNames.mapNotNull { findList(global.getRootView(it)) }.last()
}

fun popupItems(): List<String> = popupList().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

/** Picks the item titled [title] of the popup menu on screen. */
fun pickPopupItem(title: String) {
    val list = popupList()
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    idle()
}

private fun findList(view: View?): ListView? = when (view) {
    is ListView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
    else -> null
}
