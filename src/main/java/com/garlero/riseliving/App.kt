package com.garlero.riseliving

import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application. Its Hilt base builds the application component; the server data helper it is given is
 * kept in [baseServerDataHelper] for screens that load the property's residents outside injection.
 */
@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var serverDataHelper: BaseServerDataHelper

    override fun onCreate() {
        super.onCreate()
        baseServerDataHelper = serverDataHelper
    }

    companion object {
        lateinit var baseServerDataHelper: BaseServerDataHelper
            private set
    }
}
