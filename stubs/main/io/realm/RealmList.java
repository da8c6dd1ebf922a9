// Stand-in for io.realm.RealmList (Realm Java), part of the in-memory Realm stand-in (see
// Realm.java): the list type of to-many fields. Unmanaged it is a plain list, as in Realm; Gson
// fills it through its no-argument constructor.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
