// Stand-in for io.realm.RealmChangeListener (Realm Java): called on the looper thread that
// registered it when the watched results change (in-memory Realm stand-in, see Realm.java).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
