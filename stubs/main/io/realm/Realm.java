// Stand-in for io.realm.Realm (Realm Java). io.realm is served, but its native library cannot load
// under Robolectric, so stubs/main/io/realm is a small in-memory Realm with the members the app
// calls: the default Realm of the application, queries that really filter and sort, primary-key
// upsert, write transactions (one writer at a time, undone by cancelTransaction), detached copies
// and change listeners on results.
//
// The data lives as long as the application does: Realm.init with another Application (a new
// process, or a new Robolectric test) starts an empty store. Objects returned by queries are the
// stored objects themselves (Realm's managed objects); writes through Realm's own methods must run
// inside a write transaction, as in Realm.
//
// executeTransactionAsync runs the transaction at once on the calling thread (one possible
// interleaving of Realm's background write) unless this thread is already in a write transaction,
// in which case it runs from the looper afterwards. Listeners and the async callbacks are always
// called later, from the looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    private static RealmStore defaultStore;
    private static Object application;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    // region instances

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        Object owner = app != null ? app : context;
        if (owner != application) {
            application = owner;
            defaultStore = new RealmStore();
        }
    }

    /**
     * Each call returns a new Realm over the shared store. Realm Java instead hands back one
     * cached, reference-counted instance per thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultStore);
    }

    static synchronized RealmStore storeOrNull() {
        return defaultStore;
    }

    RealmStore store() {
        return store;
    }

    @Override
    public void close() {
        // Only this instance is flagged closed: there is no reference count and nothing is
        // released. In Realm Java, each getDefaultInstance needs its own close, and the last close
        // on a thread frees that thread's instance.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // endregion

    // region queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // endregion

    // region transactions

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.saveForRollback();
    }

    public void commitTransaction() {
        checkInTransaction();
        List<RealmResults<?>> watched;
        synchronized (store) {
            store.version++;
            store.dropRollback();
            watched = new ArrayList<>(store.watched);
        }
        store.writeLock.unlock();
        for (RealmResults<?> results : watched) {
            results.scheduleCheck();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                  final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Callbacks of an async transaction need a Looper thread.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        final boolean[] cancelled = {false};
        Runnable run = () -> {
            if (cancelled[0]) {
                return;
            }
            Throwable failure = null;
            try {
                executeTransaction(transaction);
            } catch (Throwable t) {
                failure = t;
            }
            final Throwable error = failure;
            if (error != null && onError == null && handler == null) {
                throw new RuntimeException(error);
            }
            if (handler != null) {
                handler.post(() -> {
                    if (error == null) {
                        if (onSuccess != null) onSuccess.onSuccess();
                    } else if (onError != null) {
                        onError.onError(error);
                    } else {
                        throw new RuntimeException("Async transaction failed", error);
                    }
                });
            }
        };
        if (isInTransaction()) {
            if (handler == null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            handler.post(run);
        } else {
            run.run();
        }
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    // endregion

    // region writes

    /** Stores a copy of the object, or updates the stored object with the same primary key in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkObject(object);
        RealmSchemaInfo info = RealmSchemaInfo.of(object.getClass());
        if (info.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        return upsert(object, info);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            out.add(copyToRealmOrUpdate(e));
        }
        return out;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkObject(object);
        RealmSchemaInfo info = RealmSchemaInfo.of(object.getClass());
        if (info.primaryKey != null
                && store.findByPrimaryKey(object.getClass(), info.primaryKeyValue(object)) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                    + info.primaryKeyValue(object));
        }
        E copy = RealmSchemaInfo.deepCopy(object, new IdentityHashMap<>());
        store.insert(copy);
        return copy;
    }

    /** Like copyToRealmOrUpdate, but an object without a primary key is added as a new row. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        checkObject(object);
        RealmSchemaInfo info = RealmSchemaInfo.of(object.getClass());
        if (info.primaryKey == null) {
            store.insert(RealmSchemaInfo.deepCopy(object, new IdentityHashMap<>()));
        } else {
            upsert(object, info);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) {
            insertOrUpdate(o);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        for (RealmModel row : store.rows(clazz)) {
            store.remove(row);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        List<Class<?>> classes;
        synchronized (store) {
            classes = new ArrayList<>(store.tables.keySet());
        }
        for (Class<?> c : classes) {
            for (RealmModel row : store.rows(c)) {
                store.remove(row);
            }
        }
    }

    // endregion

    // region copies

    /** A detached deep copy of a stored object: changing it does not change the store. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null || !store.isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (store) {
            return RealmSchemaInfo.deepCopy(realmObject, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        if (realmObjects == null) {
            return out;
        }
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (E e : realmObjects) {
            if (e == null || !store.isManaged(e)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            synchronized (store) {
                out.add(RealmSchemaInfo.deepCopy(e, seen));
            }
        }
        return out;
    }

    // endregion

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E upsert(E object, RealmSchemaInfo info) {
        synchronized (store) {
            E existing = (E) store.findByPrimaryKey(object.getClass(), info.primaryKeyValue(object));
            if (existing == object) {
                return existing;
            }
            if (existing != null) {
                RealmSchemaInfo.copyFields(object, existing, new IdentityHashMap<>());
                store.relink(existing);
                return existing;
            }
            E copy = RealmSchemaInfo.deepCopy(object, new IdentityHashMap<>());
            store.insert(copy);
            return copy;
        }
    }

    private void checkObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /**
     * Only the closed flag is checked, so an instance can be used from any thread. Realm Java
     * throws IllegalStateException when an instance is used from a thread other than the one that
     * opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        checkWriting(store);
    }

    static void checkWriting(RealmStore store) {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
