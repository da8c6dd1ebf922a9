package com.garlero.riseliving.ui.base

import com.garlero.riseliving.ui.util.data.DBHelper
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject

/**
 * Base of the app's injected dialogs. The store is reached through getDbHelper() and
 * getMRealm(), as the dialogs call them.
 */
@AndroidEntryPoint
open class BaseDialogFragment : Hilt_BaseDialogFragment() {

    @Inject
    lateinit var injectedDbHelper: DBHelper

    fun getDbHelper(): DBHelper = injectedDbHelper

    fun getMRealm(): Realm = injectedDbHelper.mRealm
}
