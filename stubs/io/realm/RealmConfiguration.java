// Stand-in for Realm's io.realm.RealmConfiguration and its Builder: names the file a Realm is kept in.
package io.realm;

import java.io.File;

/**
 * Where a {@link Realm} keeps its data: the file "default.realm" in the app's files folder, and
 * whether that file is deleted when its stored data no longer fits the model classes.
 */
public class RealmConfiguration {

    private final File file;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(File file, boolean deleteRealmIfMigrationNeeded) {
        this.file = file;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    File getFile() {
        return file;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {

        private final File directory;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * Realm.init must have been called, because the file lives in the app's files folder.
         */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * When the stored data can't be read into the current model classes, the file is
         * deleted and the Realm starts empty, instead of failing.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm"), deleteRealmIfMigrationNeeded);
        }
    }
}
