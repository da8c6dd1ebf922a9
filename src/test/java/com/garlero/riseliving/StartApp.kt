package com.garlero.riseliving

import android.app.Activity
import android.content.Intent
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.Samples
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.launch.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (kept out of the normal test run): starts the backend stand-in, signs in a resident or a
 * staff user, launches the app from its launcher activity under Robolectric and prints what each screen it
 * reaches shows.
 *
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Duser.type=resident   (or staff)
 *
 * Each -Dpush.<key>=<value> is put on the launcher's intent with "is_open_from_push", as a tapped push hands it
 * over (-Dpush.target_screen=task_detail -Dpush.service_id=task-1). -Dscreen=<activity class> opens that declared
 * activity with the signed-in session in place of the launcher. The stand-in holds its Samples.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val staff = System.getProperty("user.type", "resident") == "staff"
        val backend = Backend().start()
        try {
            AppLaunch.signIn(backend, if (staff) StartEndpoints.STAFF_ID else StartEndpoints.RESIDENT_ID)
            println("backend: ${backend.baseUrl}  user: ${if (staff) "staff" else "resident"}")
            Samples.seed(backend.store)
            val screen = System.getProperty("screen")?.let { Class.forName(it).asSubclass(Activity::class.java) }
            val intent = Intent(AppLaunch.app, screen ?: LaunchActivity::class.java)
            for (key in System.getProperties().stringPropertyNames().filter { it.startsWith("push.") }) {
                intent.putExtra(key.removePrefix("push."), System.getProperty(key)).putExtra("is_open_from_push", true)
            }
            var activity: Activity = Robolectric.buildActivity(screen ?: LaunchActivity::class.java, intent).setup().get()
            if (screen == null) AppLaunch.waitFor { AppLaunch.screenText(activity).firstOrNull { it.startsWith("Opening") } }
            print(activity)
            // Follow the screens the app opens, as the system would.
            var next: Intent? = shadowOf(activity).nextStartedActivity
            while (next != null) {
                val name = next.component!!.className
                val cls = try {
                    Class.forName(name).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    println("=== started $name, which is not in this build")
                    break
                }
                activity = Robolectric.buildActivity(cls, next).setup().get()
                AppLaunch.settle(2_000)
                print(activity)
                next = shadowOf(activity).nextStartedActivity
            }
            println("requests: ${backend.requestLog}")
        } finally {
            backend.shutdown()
        }
    }

    private fun print(activity: Activity) {
        println("=== screen: ${activity.javaClass.simpleName}")
        AppLaunch.screenText(activity).forEach { println("  | $it") }
    }
}
