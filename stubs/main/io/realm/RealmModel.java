// Stand-in for io.realm.RealmModel (Realm Java): the marker interface of persisted model classes.
// Realm's native library cannot load under Robolectric, so stubs/main/io/realm is a small in-memory
// store with the members the app calls.
package io.realm;

public interface RealmModel {
}
