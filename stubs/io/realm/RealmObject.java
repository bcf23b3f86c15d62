// Stand-in for Realm's io.realm.RealmObject: base class of the models Realm stores (no fields, so Gson can parse the models).
package io.realm;

/**
 * Base class of the objects a {@link Realm} stores. It holds no state: stored objects are plain
 * Java objects whose fields are written out when their transaction commits.
 */
public abstract class RealmObject {
}
