// Stand-in for io.realm.RealmResults (Realm Java), part of the in-memory Realm stand-in (see
// Realm.java). Live, as in Realm: size() and get() see the store as it is now. Iteration walks a
// snapshot taken when iteration starts. Change listeners are called on the looper thread that
// registered them, after the first asynchronous load and after each commit that changed the
// results (which objects, their order, or any persisted field of them).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows = new ArrayList<>();
    private long evaluatedVersion = -1;
    private volatile boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;
    private List<Integer> delivered;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    /** Blocks until the results are loaded; true when they are. */
    public boolean load() {
        if (!loaded) {
            loaded = true;
            refresh();
        }
        return true;
    }

    void loadAsync() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Async queries need a Looper thread to deliver their results.");
        }
        new Handler(looper).post(() -> {
            if (loaded || !isValid()) {
                return;
            }
            loaded = true;
            refresh();
            delivered = signature();
            for (RealmChangeListener<RealmResults<E>> l : listeners) {
                l.onChange(this);
            }
        });
    }

    @Override
    public E get(int location) {
        refresh();
        return rows.get(location);
    }

    @Override
    public int size() {
        refresh();
        return rows.size();
    }

    @Override
    public Iterator<E> iterator() {
        refresh();
        return new ArrayList<>(rows).iterator();
    }

    public E first() {
        refresh();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last() {
        refresh();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery<E> q = new RealmQuery<>(query.realm, query.clazz);
        q.root.disjuncts.clear();
        q.root.disjuncts.add(new ArrayList<>());
        q.root.current().add(query.root);
        q.sortFields.add(fieldName);
        q.sortOrders.add(sortOrder);
        q.sortFields.addAll(query.sortFields);
        q.sortOrders.addAll(query.sortOrders);
        q.limit = query.limit;
        return q.findAll();
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkInTransaction();
        List<E> all = new ArrayList<>(this);
        for (E e : all) {
            RealmObject.deleteFromRealm((RealmModel) e);
        }
        return !all.isEmpty();
    }

    public void deleteFromRealm(int location) {
        query.realm.checkInTransaction();
        RealmObject.deleteFromRealm((RealmModel) get(location));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("You can't register a listener from a non-Looper thread.");
        }
        if (handler == null) {
            handler = new Handler(looper);
        }
        if (loaded && delivered == null) {
            delivered = signature();
        }
        listeners.add(listener);
        RealmStore store = query.realm.store();
        synchronized (store) {
            store.watched.add(this);
        }
    }

    /**
     * A null listener is silently ignored in this stub, unlike Realm, which throws an
     * IllegalArgumentException when asked to remove a null listener.
     */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unwatch();
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        unwatch();
    }

    private void unwatch() {
        RealmStore store = query.realm.store();
        synchronized (store) {
            store.watched.remove(this);
        }
    }

    /** After a commit: posted to the listeners' looper, which calls them if the results changed. */
    void scheduleCheck() {
        Handler h = handler;
        if (h == null) {
            return;
        }
        h.post(() -> {
            if (!loaded || !isValid() || listeners.isEmpty()) {
                return;
            }
            List<Integer> now = signature();
            if (!now.equals(delivered)) {
                delivered = now;
                for (RealmChangeListener<RealmResults<E>> l : listeners) {
                    l.onChange(this);
                }
            }
        });
    }

    private void refresh() {
        if (!loaded || !isValid()) {
            return;
        }
        long v = query.realm.store().version;
        if (v != evaluatedVersion) {
            rows = query.evaluate();
            evaluatedVersion = v;
        }
    }

    private List<Integer> signature() {
        refresh();
        List<Integer> sig = new ArrayList<>();
        RealmStore store = query.realm.store();
        synchronized (store) {
            for (E e : rows) {
                sig.add(System.identityHashCode(e));
                sig.add(RealmSchemaInfo.contentHash(e, new IdentityHashMap<>()));
            }
        }
        return sig;
    }
}
