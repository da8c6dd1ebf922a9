// Stand-in for io.realm.RealmAsyncTask (Realm Java): handle of an asynchronous transaction
// (in-memory Realm stand-in, see Realm.java).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
