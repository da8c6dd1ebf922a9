// Part of the in-memory stand-in for Realm Java (see Realm.java): the data of the default Realm,
// one table (a list in insertion order) per model class, shared by every Realm instance of the
// application. One writer at a time, as in Realm.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    /** Stored rows and every object linked from them (what Realm calls managed objects). */
    final IdentityHashMap<Object, Boolean> managed = new IdentityHashMap<>();
    /** Objects deleted from the store: no longer valid. */
    final IdentityHashMap<Object, Boolean> deleted = new IdentityHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    /** Results that have change listeners, checked after every commit. */
    final Set<RealmResults<?>> watched = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    volatile long version;

    private Map<Class<?>, List<RealmModel>> savedTables;
    private IdentityHashMap<Object, Object> savedContents;

    synchronized List<RealmModel> table(Class<?> type) {
        return tables.computeIfAbsent(type, k -> new ArrayList<>());
    }

    synchronized List<RealmModel> rows(Class<?> type) {
        List<RealmModel> t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    synchronized boolean isManaged(Object obj) {
        return managed.containsKey(obj);
    }

    synchronized void insert(RealmModel row) {
        version++;
        table(row.getClass()).add(row);
        IdentityHashMap<Object, Boolean> linked = new IdentityHashMap<>();
        RealmSchemaInfo.collectModels(row, linked);
        managed.putAll(linked);
    }

    synchronized void remove(RealmModel row) {
        version++;
        List<RealmModel> t = tables.get(row.getClass());
        if (t != null) {
            for (int i = 0; i < t.size(); i++) {
                if (t.get(i) == row) {
                    t.remove(i);
                    break;
                }
            }
        }
        IdentityHashMap<Object, Boolean> linked = new IdentityHashMap<>();
        RealmSchemaInfo.collectModels(row, linked);
        for (Object o : linked.keySet()) {
            managed.remove(o);
            deleted.put(o, Boolean.TRUE);
        }
    }

    /** Deletes a stored row or a linked object: links to it become null, lists drop it. */
    synchronized void delete(Object obj) {
        version++;
        List<RealmModel> t = tables.get(obj.getClass());
        if (t != null) {
            for (RealmModel row : t) {
                if (row == obj) {
                    remove(row);
                    break;
                }
            }
        }
        for (List<RealmModel> rows : tables.values()) {
            for (RealmModel row : rows) {
                unlink(row, obj, new IdentityHashMap<>());
            }
        }
        managed.remove(obj);
        deleted.put(obj, Boolean.TRUE);
    }

    private static void unlink(Object holder, Object target, IdentityHashMap<Object, Boolean> seen) {
        if (seen.put(holder, Boolean.TRUE) != null) {
            return;
        }
        for (java.lang.reflect.Field f : RealmSchemaInfo.of(holder.getClass()).fields.values()) {
            Object v = RealmSchemaInfo.get(f, holder);
            if (v == target) {
                RealmSchemaInfo.set(f, holder, null);
            } else if (v instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) v;
                list.removeIf(o -> o == target);
                for (Object o : list) {
                    if (o instanceof RealmModel) {
                        unlink(o, target, seen);
                    }
                }
            } else if (v instanceof RealmModel) {
                unlink(v, target, seen);
            }
        }
    }

    synchronized void relink(RealmModel row) {
        version++;
        IdentityHashMap<Object, Boolean> linked = new IdentityHashMap<>();
        RealmSchemaInfo.collectModels(row, linked);
        managed.putAll(linked);
    }

    synchronized RealmModel findByPrimaryKey(Class<?> type, Object key) {
        RealmSchemaInfo info = RealmSchemaInfo.of(type);
        List<RealmModel> t = tables.get(type);
        if (t == null || info.primaryKey == null) {
            return null;
        }
        for (RealmModel row : t) {
            Object k = info.primaryKeyValue(row);
            if (k == null ? key == null : k.equals(key)) {
                return row;
            }
        }
        return null;
    }

    /** Called when a write transaction starts: remembered so that cancelTransaction can undo it. */
    synchronized void saveForRollback() {
        savedTables = new HashMap<>();
        savedContents = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmModel row : e.getValue()) {
                savedContents.put(row, RealmSchemaInfo.deepCopy(row, new IdentityHashMap<>()));
            }
        }
    }

    synchronized void rollback() {
        if (savedTables == null) {
            return;
        }
        version++;
        tables.clear();
        managed.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> e : savedTables.entrySet()) {
            List<RealmModel> rows = e.getValue();
            for (RealmModel row : rows) {
                RealmSchemaInfo.copyFields(savedContents.get(row), row, new IdentityHashMap<>());
            }
            tables.put(e.getKey(), rows);
            for (RealmModel row : rows) {
                relink(row);
            }
        }
        for (Object o : managed.keySet()) {
            deleted.remove(o);
        }
        savedTables = null;
        savedContents = null;
    }

    synchronized void dropRollback() {
        savedTables = null;
        savedContents = null;
    }
}
