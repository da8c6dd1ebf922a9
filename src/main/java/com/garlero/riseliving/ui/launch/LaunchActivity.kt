package com.garlero.riseliving.ui.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.interfaces.OnDBDataLoadedListener
import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostActivity
import com.garlero.riseliving.ui.staff.homeNavigation.StaffHostActivity
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper

/**
 * The app's launcher. With a signed-in session it loads the home check (the user's profile and the
 * property's features, services and settings) into the session and the local store, then opens the host
 * for the user's type: the resident host for a resident, the staff host for staff, with the launcher's
 * extras (a tapped push names the screen to open). Without a session it
 * says so and stays. A failed load is shown in a snackbar and the screen stays.
 */
class LaunchActivity : BaseActivity(), OnDBDataLoadedListener {

    private lateinit var tvLaunchStatus: TextView
    private lateinit var pbLaunch: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        tvLaunchStatus = findViewById(R.id.tvLaunchStatus)
        pbLaunch = findViewById(R.id.pbLaunch)
        if (!dataManager.isLoggedIn) {
            pbLaunch.visibility = View.GONE
            tvLaunchStatus.setText(R.string.launch_not_signed_in)
            return
        }
        tvLaunchStatus.setText(R.string.launch_loading)
        BaseServerDataHelper.getHomeCheckAndSave(applicationContext, true, findViewById(R.id.clLaunch), dataManager, this)
    }

    override fun onUserDBDataSaved(homeCheckResponse: HomeCheckResponse) {
        if (isFinishing || isDestroyed) return
        pbLaunch.visibility = View.GONE
        val host = if (dataManager.isResident) ResidentHostActivity::class.java else StaffHostActivity::class.java
        tvLaunchStatus.text = getString(R.string.launch_opening, host.simpleName)
        // The host gets the launcher's extras, so a tapped push ("is_open_from_push", "target_screen" ...)
        // opens the screen it names.
        startActivity(Intent(this, host).putExtras(intent))
        finish()
    }
}
