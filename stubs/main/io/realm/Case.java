// Stand-in for io.realm.Case (Realm Java): case sensitivity of string conditions (in-memory Realm
// stand-in).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
