// Stand-in for Realm's io.realm.RealmResults: the read-only list of objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects {@link RealmQuery#findAll()} found, in the order they were stored. The list can be
 * read but not changed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
