/*
 * Tests DBHelper's Realm cache directly on a plain Application. It covers saving and replacing
 * rows by id and when async query listeners are delivered. It also covers home-check replacement
 * of features, services and settings, resident queries reported through UsersDataListener,
 * type-scoped list replacement, and the do-not-disturb check against DataManager's user id. Each
 * test reads the stored rows through dbHelper.mRealm, and idle() runs the main looper where async
 * results must be delivered.
 */
package com.garlero.riseliving.ui.util.data

import android.app.Application
import android.os.Looper
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import com.garlero.riseliving.models.resident.home.property.PropertyFeature
import com.garlero.riseliving.models.resident.home.property.PropertyService
import com.garlero.riseliving.models.resident.home.property.PropertySettings
import com.garlero.riseliving.ui.common.doNotDisturb.DoNotDisturbModel
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import io.realm.RealmChangeListener
import io.realm.RealmResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DBHelperTest {

    private val dbHelper = DBHelper(RuntimeEnvironment.getApplication())
    /**
     * Only used for the signed-in user id in the do-not-disturb test.
     */
    private val dataManager = DataManager(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun post(id: String, category: Int, likes: Int = 0) = NewsFeedItem().apply {
        this.id = id
        this.category = category
        likesCount = likes
    }

    @Test
    fun savedPostReplacesTheRowWithItsIdAndRemoveObjectByIdDeletesIt() {
        // The rows are queried right after, with no idle, so this save must already be visible to
        // those queries.
        dbHelper.saveArrayToDBAsync(arrayListOf(post("a", 4, likes = 1), post("b", 4)))
        // The detail screen's pattern: a detached copy is changed, then saved over the stored row.
        val copy = dbHelper.mRealm.copyFromRealm(dbHelper.mRealm.where(NewsFeedItem::class.java).equalTo("id", "a").findFirst()!!)
        copy.likesCount = 5
        // The detached copy's change does not reach the stored row until it is saved.
        assertEquals(1, (dbHelper.getObjectById("a", NewsFeedItem()) as NewsFeedItem).likesCount)
        dbHelper.saveObjectToDB(copy)

        // Saving the copy replaces row a by id instead of adding a third row.
        assertEquals(2L, dbHelper.mRealm.where(NewsFeedItem::class.java).count())
        assertEquals(5, (dbHelper.getObjectById("a", NewsFeedItem()) as NewsFeedItem).likesCount)

        dbHelper.removeObjectById("a", NewsFeedItem())
        // Deleting a leaves b in place, and looking up the removed id gives null.
        assertNull(dbHelper.getObjectById("a", NewsFeedItem()))
        assertNotNull(dbHelper.getObjectById("b", NewsFeedItem()))
    }

    @Test
    fun cachedListListenerFiresOnLoadAndOnRealChangesOnly() {
        dbHelper.saveArrayToDBAsync(arrayListOf(post("m1", 3), post("n1", 4)))
        val deliveries = ArrayList<List<String>>()
        // The list screens' pattern: an async query whose listener also starts an empty transaction.
        val results = dbHelper.mRealm.where(NewsFeedItem::class.java).equalTo("category", 3).findAllAsync()
        results.addChangeListener(RealmChangeListener<RealmResults<NewsFeedItem>> { r ->
            deliveries.add(r.map { it.id })
            dbHelper.mRealm.executeTransactionAsync { }
        })
        // Nothing is delivered until the looper runs.
        assertTrue(deliveries.isEmpty())
        idle()
        // The first delivery holds only the category-3 post.
        assertEquals(listOf(listOf("m1")), deliveries)

        dbHelper.saveArrayToDBAsync(arrayListOf(post("n2", 4)))
        idle()
        // A category-4 save, and the empty transaction the listener starts, add no delivery.
        assertEquals(1, deliveries.size)

        dbHelper.saveArrayToDBAsync(arrayListOf(post("m2", 3)))
        idle()
        // A new category-3 post brings the second delivery with both ids.
        assertEquals(listOf("m1", "m2"), deliveries.last())
        assertEquals(2, deliveries.size)
    }

    @Test
    fun homeCheckReplacesFeaturesServicesAndSettings() {
        fun homeCheck(vararg featureSlugs: String) = HomeCheckResponse.HomeCheckData().apply {
            features = featureSlugs.map { slug -> PropertyFeature().apply { id = "f-$slug"; this.slug = slug } }
            services = listOf(PropertyService().apply { id = "s-gnrl"; slug = "gnrl" })
            settings = PropertySettings().apply { propertyId = "p1"; approveNewsfeed = true }
        }
        // Only the gnrl service is saved, so a mrktplc service lookup is empty.
        dbHelper.saveHomeCheck(homeCheck("gnrl", "events"))
        assertNotNull(dbHelper.getFeatureBySlugFromDB("events"))
        assertEquals(1, dbHelper.getServiceBySlugFromDB("gnrl").size)
        assertTrue(dbHelper.getServiceBySlugFromDB("mrktplc").isEmpty())
        assertEquals(true, dbHelper.validateSettingPropertyData?.approveNewsfeed)

        // A feature the property switched off is gone after the next home check.
        dbHelper.saveHomeCheck(homeCheck("gnrl"))
        assertNull(dbHelper.getFeatureBySlugFromDB("events"))
        assertNotNull(dbHelper.getFeatureBySlugFromDB("gnrl"))
    }

    @Test
    fun getAllResidentsReturnsTheUnitsResidentsByNameAndFiltersBySearch() {
        fun contact(id: String, name: String, type: String, unit: String) = UserContact().apply {
            this.id = id; userDisplayName = name; userTypeId = type; unitsId = unit
        }
        // Four contacts: two type-4 users in u1, one in u2, and a type-2 user in u1.
        dbHelper.saveArrayToDB(listOf(
            contact("1", "Zoe", "4", "u1"), contact("2", "Adam", "4", "u1"),
            contact("3", "Dana", "4", "u2"), contact("4", "Bob", "2", "u1")))
        val loaded = ArrayList<List<String>>()
        val listener = object : BaseServerDataHelper.UsersDataListener {
            override fun onUsersLoaded(residentUserList: ArrayList<UserContact>?) {
                loaded.add(residentUserList!!.map { it.userDisplayName })
            }

            override fun onUserDataFailed() {
                loaded.add(listOf("failed"))
            }
        }
        dbHelper.getAllResidents("userTypeId", "4", "unitsId", "u1", "", UserContact(), listener)
        dbHelper.getAllResidents("userTypeId", "4", "unitsId", "u1", "ZO", UserContact(), listener)
        // This call names userType instead of userTypeId and reports failure; the two good queries
        // deliver only after idle, which puts the failure first.
        dbHelper.getAllResidents("userType", "4", "unitsId", "u1", "", UserContact(), listener)
        idle()
        // Matches come back sorted by name (Adam, Zoe), and the ZO search keeps Zoe.
        assertEquals(listOf(listOf("failed"), listOf("Adam", "Zoe"), listOf("Zoe")), loaded)
    }

    @Test
    fun updateArrayListReplacesOnlyTheCachedListOfThatType() {
        fun event(id: String, type: Int) = EventItem().apply { this.id = id; eventType = type }
        dbHelper.saveArrayToDB(listOf(event("e1", 1), event("e2", 1), event("e3", 2)))

        // Every eventType 1 row is replaced by e4, which is stored with eventType 1 though built
        // with 0; the type-2 row e3 is kept.
        dbHelper.updateArrayListDBAsync("eventType", 1, EventItem(), arrayListOf(event("e4", 0)))

        val typeOne = dbHelper.mRealm.where(EventItem::class.java).equalTo("eventType", 1).findAll().map { it.id }
        val typeTwo = dbHelper.mRealm.where(EventItem::class.java).equalTo("eventType", 2).findAll().map { it.id }
        assertEquals(listOf("e4"), typeOne)
        assertEquals(listOf("e3"), typeTwo)
    }

    @Test
    fun disturbTimeHoldsUntilTheSavedEndForTheSignedInUserOnly() {
        dataManager.userId = "u1"
        // One hour ahead: 60 * 60 * 1000 = 3,600,000 ms from now.
        val inAnHour = Date(System.currentTimeMillis() + 60 * 60 * 1000)
        dbHelper.saveObjectToDB(DoNotDisturbModel(name = "other", date = inAnHour, userId = "u2"))
        // A future entry for another user does not count.
        assertFalse(dbHelper.isDisturbTime(RuntimeEnvironment.getApplication(), dataManager))

        dbHelper.saveObjectToDB(DoNotDisturbModel(name = "1 hour", date = Date(System.currentTimeMillis() - 1000), userId = "u1"))
        // The user's own entry that already ended does not count, while one ending in the future
        // does.
        assertFalse(dbHelper.isDisturbTime(RuntimeEnvironment.getApplication(), dataManager))
        dbHelper.saveObjectToDB(DoNotDisturbModel(name = "1 hour", date = inAnHour, userId = "u1"))
        assertTrue(dbHelper.isDisturbTime(RuntimeEnvironment.getApplication(), dataManager))

        // Removing the model ends the quiet time.
        dbHelper.removeDoNotDisturbModel()
        assertFalse(dbHelper.isDisturbTime(RuntimeEnvironment.getApplication(), dataManager))
    }
}
