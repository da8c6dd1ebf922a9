package com.garlero.riseliving.ui.common.events

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.EventEndpoints
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import com.garlero.riseliving.ui.resident.community.CommunityPagerAdapter
import com.garlero.riseliving.ui.resident.events.addEvent.NewEventActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostActivity
import com.garlero.riseliving.ui.util.data.DataManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The app launched for a signed-in resident, up to the community's events page, with the backend behind it. */
class EventsApp(userId: String = StartEndpoints.RESIDENT_ID) {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend().start()
    lateinit var host: ResidentHostActivity

    init {
        AppLaunch.signIn(backend, userId)
        DataManager(app).setPropertyId(StartEndpoints.PROPERTY_ID)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** An event of the signed-in user's property, [days] from now, an hour long; [extra] overrides fields. */
    fun seed(title: String, days: Long, extra: Map<String, Any?> = emptyMap()): String {
        val start = Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MINUTES)
        val event = HashMap<String, Any?>(mapOf(
            "title" to title, "description" to "About $title", "location" to "Lobby",
            "timefrom" to EventEndpoints.format(start), "timeto" to EventEndpoints.format(start.plus(1, ChronoUnit.HOURS)),
            "eventRepeats" to "never", "publicEvent" to true, "usersId" to StartEndpoints.STAFF_ID,
            "propertyId" to StartEndpoints.PROPERTY_ID, "attendees" to emptyList<String>()))
        event.putAll(extra)
        return backend.store.insert(EventEndpoints.EVENTS, event, "id").get("id").asString
    }

    fun event(id: String): JsonObject? = backend.store.find(EventEndpoints.EVENTS, id)

    /** Runs the launch; it opens the resident host, where the community tab is chosen and its events page shown. */
    fun openEvents(): EventListFragment {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val started = waitFor { shadowOf(launch.get()).nextStartedActivity }
        host = Robolectric.buildActivity(ResidentHostActivity::class.java, started).setup().get()
        idle()
        host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_community
        idle()
        val community = waitFor { HandleBackStack.getCurrentFragmentFromActiveStack(R.id.navigation_community, 0) as? CommunityFragment }
        val pager = community.requireView().findViewById<ViewPager>(R.id.vpPager)
        val adapter = pager.adapter as CommunityPagerAdapter
        val page = (0 until adapter.count).first { adapter.getFragment(it) is EventListFragment }
        pager.currentItem = page
        idle()
        val list = adapter.getFragment(page) as EventListFragment
        waitFor { list.isServerDataLoaded }
        return list
    }

    /** The add icon of the host on the events page: the new-event form, started for a result. */
    fun openNewEventForm(): NewEventActivity {
        host.findViewById<View>(R.id.ivAdd).performClick()
        val intent = waitFor { shadowOf(host).nextStartedActivityForResult }.intent
        return Robolectric.buildActivity(NewEventActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Hands the finished form's result back to the host that started it. */
    fun returnResult(form: Activity, startedIntent: Intent) {
        val shadow = shadowOf(form)
        shadowOf(host).receiveResult(startedIntent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    fun shutdown() = backend.shutdown()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [value] gives a non-null, non-false answer (the calls run on other threads). */
fun <T : Any> waitFor(value: () -> T?): T = AppLaunch.waitFor { value()?.takeIf { it != false } }

/** The titles the list's rows show, laid out tall enough for every row. */
fun titles(list: EventListFragment): List<String> {
    val rv = list.requireView().findViewById<RecyclerView>(R.id.rvData)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 40000)
    return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvEventTitle)?.text?.toString() }
}

/** The message of the alert on screen, then closes it. */
fun alertMessage(): String {
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    val message = shadowOf(dialog).message.toString()
    dialog.dismiss()
    return message
}

/** Picks [day] (yyyy, month 0-11, day) and, for a timed event, [hour]:00 in the pickers the form opened. */
fun pickDateTime(year: Int, month: Int, day: Int, hour: Int?) {
    val date = ShadowDialog.getLatestDialog() as DatePickerDialog
    date.updateDate(year, month, day)
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    if (hour != null) {
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(hour, 0)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    idle()
}

/** Adds a photo through the form's source dialog and the gallery picker. */
fun addPhoto(form: Activity) {
    form.findViewById<View>(R.id.llAddPictures).performClick()
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnGallery).performClick()
    val request = shadowOf(form).nextStartedActivityForResult
    val picked = File(form.cacheDir, "photo-${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
    shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    idle()
}
