// Stand-in for io.realm.Sort (Realm Java): the sort order of a query (in-memory Realm stand-in).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
