// Stand-in for Realm's io.realm.RealmQuery: a query over the stored objects of one class.
package io.realm;

/**
 * Built by {@link Realm#where(Class)}; it selects every stored object of its class.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * All objects of the class: the committed ones, or inside a transaction the ones as that
     * transaction has left them so far.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.findAll(clazz));
    }
}
