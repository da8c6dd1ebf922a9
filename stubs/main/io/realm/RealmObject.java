// Stand-in for io.realm.RealmObject (Realm Java), part of the in-memory Realm stand-in (see
// Realm.java): the base class of model classes. It has no instance fields, so Gson and the
// reflection of the stand-in see only the model's own fields.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** An unmanaged object is valid; a stored one is valid until it is deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        RealmStore store = Realm.storeOrNull();
        if (store == null) {
            return true;
        }
        synchronized (store) {
            return !store.deleted.containsKey(object);
        }
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        RealmStore store = Realm.storeOrNull();
        return store != null && (store.isManaged(object) || RealmObject.isDeletedRow(store, object));
    }

    /** Deletes the object's row, and removes links to it from the other stored objects. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = Realm.storeOrNull();
        if (store == null || !store.isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.checkWriting(store);
        store.delete(object);
    }

    private static boolean isDeletedRow(RealmStore store, Object object) {
        synchronized (store) {
            return store.deleted.containsKey(object);
        }
    }
}
