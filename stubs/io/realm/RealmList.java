// Stand-in for Realm's io.realm.RealmList: a list not backed by a Realm, used as a plain java.util.List.
package io.realm;

import java.util.ArrayList;

/**
 * A RealmList built with its constructor has no Realm behind it and works as an ordinary
 * in-memory list (Gson can also fill it from a JSON array).
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
