package com.garlero.riseliving.ui.util.data;

import android.content.Context;

import com.garlero.riseliving.interfaces.OnDBDataLoadedListener;
import com.garlero.riseliving.models.common.UserContact;
import com.garlero.riseliving.models.resident.common.HomeCheckResponse;
import com.garlero.riseliving.models.resident.home.property.PropertyFeature;
import com.garlero.riseliving.models.resident.home.property.PropertyService;
import com.garlero.riseliving.models.resident.home.property.PropertySettings;
import com.garlero.riseliving.ui.common.doNotDisturb.DoNotDisturbModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import timber.log.Timber;

/**
 * The local store: the app's Realm (mRealm) and the queries the screens make of it. Rows are found
 * by primary key (removeObjectById, getObjectById), by slug (the property's features and services,
 * from the home check) or by a field's value. Saves replace the stored row with the same primary
 * key; the *Async ones commit in a background transaction, and results read with the *Async queries
 * arrive on the main thread.
 *
 * Listed as a module of the application component; its one binding is the application-wide
 * instance.
 */
@Module
public class DBHelper {

    public final Realm mRealm;

    public DBHelper(Context context) {
        Realm.init(context);
        mRealm = Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    static DBHelper provideDBHelper(Context context) {
        return new DBHelper(context);
    }

    // region property: features, services, settings

    /** The community settings of the signed-in user's property, or null before the first home check. */
    public PropertySettings getValidateSettingPropertyData() {
        return mRealm.where(PropertySettings.class).findFirst();
    }

    /** The feature with this slug when the property has it switched on, else null. */
    public PropertyFeature getFeatureBySlugFromDB(String slug) {
        return mRealm.where(PropertyFeature.class).equalTo("slug", slug).findFirst();
    }

    /** The services with this slug that the signed-in user may use (empty when none). */
    public List<PropertyService> getServiceBySlugFromDB(String slug) {
        return mRealm.where(PropertyService.class).equalTo("slug", slug).findAll();
    }

    /**
     * Replaces the property's features, services and settings with those of a home check. A part the
     * server did not send is left as it was.
     */
    public void saveHomeCheck(HomeCheckResponse.HomeCheckData data) {
        if (data == null) {
            return;
        }
        mRealm.executeTransaction(realm -> {
            if (data.getFeatures() != null) {
                realm.delete(PropertyFeature.class);
                realm.insertOrUpdate(data.getFeatures());
            }
            if (data.getServices() != null) {
                realm.delete(PropertyService.class);
                realm.insertOrUpdate(data.getServices());
            }
            if (data.getSettings() != null) {
                realm.delete(PropertySettings.class);
                realm.insertOrUpdate(data.getSettings());
            }
        });
    }

    // endregion

    // region saving and removing

    /** Saves the objects in a background transaction; objects with a stored primary key replace that row. */
    public void saveArrayToDBAsync(List<? extends RealmModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The transaction reads the list later, so it gets its own copy of the list as it is now.
        final List<RealmModel> snapshot = new ArrayList<>(list);
        mRealm.executeTransactionAsync(realm -> realm.insertOrUpdate(snapshot),
                error -> Timber.d("saveArrayToDBAsync failed: %s", error.getMessage()));
    }

    /** Saves the objects now; objects with a stored primary key replace that row. */
    public void saveArrayToDB(List<? extends RealmModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(list));
    }

    /** Saves the object now, replacing the stored row with the same primary key. Null is ignored. */
    public void saveObjectToDB(RealmModel object) {
        if (object == null) {
            return;
        }
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(object));
    }

    /** Saves the object in a background transaction, replacing the stored row with the same primary key. */
    public void saveObjectToDBAsync(RealmModel object) {
        if (object == null) {
            return;
        }
        mRealm.executeTransactionAsync(realm -> realm.insertOrUpdate(object),
                error -> Timber.d("saveObjectToDBAsync failed: %s", error.getMessage()));
    }

    /**
     * Makes list the stored rows of the template's class whose field has this value: the rows that
     * had the value are removed, then each object of the list is saved with the field set to the
     * value (the caller's objects are not changed). Runs in a background transaction.
     */
    public void updateArrayListDBAsync(String field, int value, RealmModel template,
                                       List<? extends RealmModel> list) {
        final Class<? extends RealmModel> clazz = template.getClass();
        final List<RealmModel> snapshot = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mRealm.executeTransactionAsync(realm -> {
            realm.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm();
            Field f = findField(clazz, field);
            for (RealmModel item : snapshot) {
                RealmModel stored = realm.copyToRealmOrUpdate(item);
                try {
                    f.setInt(stored, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, error -> Timber.d("updateArrayListDBAsync failed: %s", error.getMessage()));
    }

    /** Deletes the stored object of the template's class whose primary key is id, if there is one. */
    public void removeObjectById(String id, RealmModel template) {
        final Class<? extends RealmModel> clazz = template.getClass();
        mRealm.executeTransaction(realm ->
                realm.where(clazz).equalTo(primaryKeyName(clazz), id).findAll().deleteAllFromRealm());
    }

    // endregion

    // region reading

    /** The stored object of the template's class whose primary key is id, or null. */
    public Object getObjectById(String id, RealmModel template) {
        Class<? extends RealmModel> clazz = template.getClass();
        return mRealm.where(clazz).equalTo(primaryKeyName(clazz), id).findFirst();
    }

    /** The first stored object of the template's class whose (String) field has this value, or null. */
    public Object getObjectByField(String field, String value, RealmModel template) {
        return mRealm.where(template.getClass()).equalTo(field, value).findFirst();
    }

    /**
     * Loads the stored objects of the template's class whose (String) field has this value (all of
     * them when field is empty) and hands them to listener.onDBDataLoaded on the main thread, once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getObjectListByClassAndFieldAsync(String field, String value, RealmModel template,
                                                  OnDBDataLoadedListener listener) {
        RealmQuery<? extends RealmModel> query = mRealm.where(template.getClass());
        if (field != null && !field.isEmpty()) {
            query.equalTo(field, value);
        }
        final RealmResults results = query.findAllAsync();
        results.addChangeListener(new RealmChangeListener<RealmResults>() {
            @Override
            public void onChange(RealmResults loaded) {
                loaded.removeChangeListener(this);
                listener.onDBDataLoaded((RealmResults<RealmObject>) loaded);
            }
        });
    }

    /**
     * The contacts of the template's class (UserContact) whose field1 is value1 and field2 is value2
     * and, unless search is empty, whose display name contains search (any case), by name. They are
     * read in the background and handed to the listener on the main thread as detached copies; a
     * query the store rejects (an unknown field) reaches onUserDataFailed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getAllResidents(String field1, String value1, String field2, String value2, String search,
                                RealmModel template, BaseServerDataHelper.UsersDataListener listener) {
        final RealmResults results;
        try {
            RealmQuery<? extends RealmModel> query = mRealm.where(template.getClass())
                    .equalTo(field1, value1)
                    .equalTo(field2, value2);
            if (search != null && !search.isEmpty()) {
                query.contains("userDisplayName", search, Case.INSENSITIVE);
            }
            results = query.sort("userDisplayName", Sort.ASCENDING).findAllAsync();
        } catch (RuntimeException e) {
            Timber.d("getAllResidents failed: %s", e.getMessage());
            listener.onUserDataFailed();
            return;
        }
        results.addChangeListener(new RealmChangeListener<RealmResults>() {
            @Override
            public void onChange(RealmResults loaded) {
                loaded.removeChangeListener(this);
                ArrayList<UserContact> contacts = new ArrayList<>();
                for (Object o : mRealm.copyFromRealm((Iterable<RealmModel>) loaded)) {
                    if (o instanceof UserContact) {
                        contacts.add((UserContact) o);
                    }
                }
                listener.onUsersLoaded(contacts);
            }
        });
    }

    // endregion

    // region do not disturb

    /** True while the signed-in user's do-not-disturb period has not ended. */
    public boolean isDisturbTime(Context context, DataManager dataManager) {
        String userId = dataManager.getUserId();
        if (userId == null) {
            return false;
        }
        DoNotDisturbModel model = mRealm.where(DoNotDisturbModel.class).equalTo("userId", userId).findFirst();
        return model != null && model.getDate().getTime() > System.currentTimeMillis();
    }

    /** Ends do-not-disturb: removes the saved do-not-disturb choices. */
    public void removeDoNotDisturbModel() {
        mRealm.executeTransaction(realm -> realm.delete(DoNotDisturbModel.class));
    }

    // endregion

    private static String primaryKeyName(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return f.getName();
                }
            }
        }
        return "id";
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }
}
