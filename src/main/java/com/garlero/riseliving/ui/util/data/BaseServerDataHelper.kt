package com.garlero.riseliving.ui.util.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.garlero.riseliving.interfaces.OnDBDataLoadedListener
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.models.common.UserContactListResponse
import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.rxBus.Event
import com.garlero.riseliving.ui.common.rxBus.EventBus
import com.garlero.riseliving.ui.util.processNetworkCall
import com.garlero.riseliving.utils.views.SnackbarUtil
import io.realm.Realm
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Server data the whole app keeps locally: the home check (the user's profile, the property's
 * features, services and settings) and the property's resident contacts. Downloads run on a
 * background thread; what they saved is announced on the main thread.
 */
@Singleton
class BaseServerDataHelper @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI,
    private val dataManager: DataManager,
    private val dbHelper: DBHelper
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        instance = this
    }

    /**
     * Downloads the property's resident contacts into the local store, page by page from
     * [currentPage] (the page reached by an earlier, interrupted download) until a page shorter than
     * [perPage]. While it runs DataManager.isResidentUsersLoading is true; the next page to fetch is
     * kept in DataManager.residentLoadingCurrentPage, and isResidentUsersLoaded becomes true once
     * the last page is stored. When it ends, with or without success, Event("resident_contact_loaded")
     * is published on the main thread. Does nothing while a download is running.
     */
    fun getAllResidentsContacts(
        currentPage: Int = dataManager.residentLoadingCurrentPage,
        perPage: Int = RESIDENTS_PAGE_SIZE
    ) {
        if (dataManager.isResidentUsersLoading) return
        dataManager.isResidentUsersLoading = true
        executor.execute {
            var page = currentPage
            var completed = false
            try {
                while (true) {
                    val call = serverAPI.getResidentsContacts(dataManager.propertyId, page, perPage)
                    val contacts: List<UserContact> =
                        (processNetworkCall(context, call) as UserContactListResponse).data ?: emptyList()
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { it.insertOrUpdate(contacts) }
                    }
                    page++
                    dataManager.residentLoadingCurrentPage = page
                    if (contacts.size < perPage) break
                }
                completed = true
            } catch (e: Exception) {
                Timber.d("getAllResidentsContacts stopped at page %d: %s", page, e.message)
            }
            mainHandler.post {
                dataManager.isResidentUsersLoading = false
                if (completed) dataManager.isResidentUsersLoaded = true
                EventBus.publish(Event(RESIDENT_CONTACT_LOADED))
            }
        }
    }

    /** Saves a home check: the user's profile (when [saveUserProfile]), the property and its data, the unread count. */
    fun saveHomeCheck(response: HomeCheckResponse, saveUserProfile: Boolean) {
        val data = response.data ?: return
        if (saveUserProfile) {
            data.user?.let { user ->
                user.id?.let { dataManager.userId = it }
                user.userTypeId?.let { dataManager.userTypeId = it }
                dataManager.userName = user.userDisplayName
                dataManager.avatar = user.profileImg
                dataManager.symbolName = user.symbolName
                dataManager.unitsId = user.unitsId
                dataManager.isSuperStaff = user.isSuperStaff
                dataManager.isWorkOrderManager = user.isWorkOrderManager
            }
        }
        data.property?.let { property ->
            property.id?.let { dataManager.propertyId = it }
            dataManager.propertyName = property.name
            dataManager.propertyTimezone = property.timezone
            dataManager.marketplaceKeepalive = property.marketplaceKeepalive
            dataManager.conciergeHeaderText = property.conciergeHeaderText
            dataManager.isBeaconEnable = property.isBeaconEnable
            dataManager.isCustomPaymentEnable = property.isCustomPaymentEnable
            dataManager.customPaymentUrl = property.customPaymentUrl
            dataManager.reservationTitle = property.reservationTitle
        }
        dataManager.totalUnreadNotificationsCountResident = data.unreadNotificationsCount
        dbHelper.saveHomeCheck(data)
    }

    /** Users read from the local store by DBHelper.getAllResidents. */
    interface UsersDataListener {
        fun onUsersLoaded(residentUserList: ArrayList<UserContact>?)

        fun onUserDataFailed()
    }

    companion object {
        const val RESIDENT_CONTACT_LOADED = "resident_contact_loaded"
        const val RESIDENTS_PAGE_SIZE = 50

        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        private var instance: BaseServerDataHelper? = null

        /**
         * Fetches the home check of the signed-in user in the background, saves it (see
         * saveHomeCheck) and then calls listener.onUserDBDataSaved on the main thread. On failure
         * the listener is not called; the message is shown in a snackbar on [errorView] when one is
         * given.
         */
        fun getHomeCheckAndSave(
            context: Context,
            saveUserProfile: Boolean,
            errorView: View?,
            dataManager: DataManager,
            listener: OnDBDataLoadedListener
        ) {
            val helper = instance ?: return
            val mainHandler = Handler(Looper.getMainLooper())
            executor.execute {
                try {
                    val call = helper.serverAPI.getHomeCheck(dataManager.userId, dataManager.propertyId)
                    val response = processNetworkCall(context, call) as HomeCheckResponse
                    mainHandler.post {
                        helper.saveHomeCheck(response, saveUserProfile)
                        listener.onUserDBDataSaved(response)
                    }
                } catch (e: Exception) {
                    Timber.d("getHomeCheckAndSave failed: %s", e.message)
                    mainHandler.post { errorView?.let { SnackbarUtil.displaySnackbar(it, e.message) } }
                }
            }
        }
    }
}
