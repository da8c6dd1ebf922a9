package com.garlero.riseliving.ui.resident.automation

import android.app.Activity
import com.garlero.riseliving.App
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager

/**
 * Stands in for the mobile-key / lock integrations: it keeps what the host hands it; no lock SDK is
 * set up here, so checkIntegrationSetup has nothing to start.
 */
class IntegrationHelper private constructor(private var activity: Activity) {
    private var app: App? = null
    private var dbHelper: DBHelper? = null
    private var dataManager: DataManager? = null

    fun initApp(app: App) {
        this.app = app
    }

    fun updateActivityLink(activity: Activity) {
        this.activity = activity
    }

    fun initDataHelper(dbHelper: DBHelper, dataManager: DataManager) {
        this.dbHelper = dbHelper
        this.dataManager = dataManager
    }

    fun checkIntegrationSetup() {}

    companion object {
        private var instance: IntegrationHelper? = null

        fun getInstance(activity: Activity): IntegrationHelper =
            instance ?: IntegrationHelper(activity).also { instance = it }
    }
}
