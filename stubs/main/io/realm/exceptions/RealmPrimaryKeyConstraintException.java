// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java): thrown by
// copyToRealm when a row with the same primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
