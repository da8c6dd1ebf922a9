/*
 * Shows the residents from the local Realm store as a multiple-choice list. When the store is not
 * filled yet, it waits for the RESIDENT_CONTACT_LOADED event on the app's EventBus and starts the
 * contacts download only if none is running. Checked rows map back to contact ids by position in
 * residents, so that list and the adapter's rows must stay in the same order.
 */
package com.garlero.riseliving.ui.resident.events.addEvent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.garlero.riseliving.App
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.common.rxBus.EventBus
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import com.garlero.riseliving.ui.util.data.DataManager
import io.reactivex.disposables.Disposable

/**
 * Picks the residents a "specific residents" event is shown to. Gets the chosen ids as "list" and
 * returns RESULT_OK with the ids then checked as "list"; back returns nothing. The signed-in user
 * is not offered (the form adds them itself).
 */
class AllowedResidentsActivity : BaseActivity() {

    /**
     * Kept in the same order as the adapter rows: index i here is row i of the list view.
     */
    private val residents = ArrayList<UserContact>()
    private var listView: ListView? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allowed_residents)
        initUi()
    }

    override fun initUi() {
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.event_allowed_residents)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tvDone).setOnClickListener { returnSelection() }
        listView = findViewById(R.id.lvResidents)
        if (dataManager.isResidentUsersLoaded()) {
            showResidents()
        } else {
            showProgress()
            // The subscription is kept so onDestroy can dispose it. If getEvents returns null,
            // nothing subscribes and the progress stays shown.
            disposable = EventBus.getEvents()?.subscribe { event ->
                if (event?.event == BaseServerDataHelper.RESIDENT_CONTACT_LOADED) {
                    hideProgress()
                    showResidents()
                }
            }
            // Resumes from the page that DataManager records, so opening this screen while a
            // download is already running does not start a second one.
            if (!dataManager.isResidentUsersLoading()) {
                App.baseServerDataHelper.getAllResidentsContacts(currentPage = dataManager.getResidentLoadingCurrentPage())
            }
        }
    }

    private fun showResidents() {
        val realm = dbHelper.mRealm
        residents.clear()
        // copyFromRealm detaches the contacts from the live results. The residents are sorted by
        // display name and filtered against the current user id.
        realm.copyFromRealm(
            realm.where(UserContact::class.java).equalTo("userTypeId", DataManager.USER_TYPE_RESIDENT).sort("userDisplayName").findAll()
        ).filterTo(residents) { it.id != dataManager.getUserId() }
        val list = listView ?: return
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, residents.map { it.userDisplayName })
        // Incoming ids that match no listed resident are never checked, so they drop out of the
        // list that is returned.
        val chosen = intent.getStringArrayListExtra("list") ?: arrayListOf()
        residents.forEachIndexed { index, contact -> list.setItemChecked(index, contact.id in chosen) }
    }

    private fun returnSelection() {
        val checked = listView?.checkedItemPositions
        val ids = ArrayList<String>()
        // If Done is pressed before the residents load, residents is empty. RESULT_OK then goes
        // back with an empty list, which replaces the earlier choice.
        residents.forEachIndexed { index, contact -> if (checked?.get(index) == true) ids.add(contact.id) }
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("list", ids))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops listening for the load event so the callback cannot run against a destroyed
        // screen.
        disposable?.dispose()
    }
}
