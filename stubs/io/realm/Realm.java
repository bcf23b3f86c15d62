// Stand-in for Realm's io.realm.Realm: keeps committed model objects as JSON (via Gson) in a file in the app's files folder.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An open Realm. The file holds one JSON object that maps each model class name to the array of
 * its stored objects. Changes are made between beginTransaction and commitTransaction: objects
 * from createObject are written with the field values they have at commit, and delete removes
 * every stored object of a class. Every instance reads the file, so a later instance, or a later
 * start of the app, sees what was committed.
 */
public class Realm {

    static Context applicationContext;

    private static final Gson GSON = new Gson();
    /** Guards the files and the open instance counts. */
    private static final Object LOCK = new Object();
    private static final Map<String, Integer> openInstances = new HashMap<>();

    private final RealmConfiguration configuration;
    /** The open transaction's changes in order: a created object, or null to delete all of a class. */
    private List<Map.Entry<String, Object>> changes;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Must run before any RealmConfiguration is built: the data is kept in this context's files
     * folder.
     */
    public static void init(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Opens the Realm of the configuration. If its stored data can't be read into the model
     * classes, the file is deleted when the configuration allows it, else opening fails.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (LOCK) {
            File file = configuration.getFile();
            try {
                for (Map.Entry<String, List<Object>> entry : read(file).entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey(), false, Realm.class.getClassLoader());
                    for (Object stored : entry.getValue()) {
                        GSON.fromJson((JsonElement) stored, clazz);
                    }
                }
            } catch (ClassNotFoundException | JsonParseException | IllegalStateException e) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is required for " + file, e);
                }
                file.delete();
            }
            String path = file.getAbsolutePath();
            Integer count = openInstances.get(path);
            openInstances.put(path, count == null ? 1 : count + 1);
            return new Realm(configuration);
        }
    }

    /**
     * Rewrites the file of the configuration, keeping only the classes that have stored objects.
     * Like Realm, it does nothing and returns false while an instance of that file is open.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        synchronized (LOCK) {
            File file = configuration.getFile();
            Integer count = openInstances.get(file.getAbsolutePath());
            if (count != null && count > 0) {
                return false;
            }
            if (file.exists()) {
                write(file, read(file));
            }
            return true;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (changes != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        changes = new ArrayList<>();
    }

    /**
     * Applies the transaction's changes, in order, to what is stored now and writes the file.
     */
    public void commitTransaction() {
        checkInTransaction();
        synchronized (LOCK) {
            File file = configuration.getFile();
            Map<String, List<Object>> stored = read(file);
            apply(stored, changes);
            write(file, stored);
        }
        changes = null;
    }

    /**
     * A new object, built by the class's no-argument constructor, that is stored when the
     * transaction commits, with the field values it has then.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        changes.add(new AbstractMap.SimpleEntry<String, Object>(clazz.getName(), object));
        return object;
    }

    /**
     * Deletes every stored object of the class when the transaction commits.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        changes.add(new AbstractMap.SimpleEntry<String, Object>(clazz.getName(), null));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Closes this instance. A transaction still open is dropped.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        changes = null;
        synchronized (LOCK) {
            String path = configuration.getFile().getAbsolutePath();
            openInstances.put(path, openInstances.get(path) - 1);
        }
    }

    /**
     * The stored objects of the class in the order they were created; inside a transaction, as
     * its changes so far leave them.
     */
    <E extends RealmObject> List<E> findAll(Class<E> clazz) {
        checkOpen();
        Map<String, List<Object>> stored;
        synchronized (LOCK) {
            stored = read(configuration.getFile());
        }
        if (changes != null) {
            apply(stored, changes);
        }
        List<E> result = new ArrayList<>();
        List<Object> objects = stored.get(clazz.getName());
        if (objects != null) {
            for (Object object : objects) {
                result.add(object instanceof JsonElement
                        ? GSON.fromJson((JsonElement) object, clazz) : clazz.cast(object));
            }
        }
        return result;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (changes == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    private static void apply(Map<String, List<Object>> stored, List<Map.Entry<String, Object>> changes) {
        for (Map.Entry<String, Object> change : changes) {
            if (change.getValue() == null) {
                stored.remove(change.getKey());
            } else {
                List<Object> objects = stored.get(change.getKey());
                if (objects == null) {
                    objects = new ArrayList<>();
                    stored.put(change.getKey(), objects);
                }
                objects.add(change.getValue());
            }
        }
    }

    /** Class name to its stored objects, each still a JsonElement; empty when there is no file. */
    private static Map<String, List<Object>> read(File file) {
        Map<String, List<Object>> stored = new LinkedHashMap<>();
        if (!file.exists()) {
            return stored;
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = GSON.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        if (root != null) {
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                List<Object> objects = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add(element);
                }
                stored.put(entry.getKey(), objects);
            }
        }
        return stored;
    }

    /** Writes the stored objects, serializing the created ones with their current field values. */
    private static void write(File file, Map<String, List<Object>> stored) {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<Object>> entry : stored.entrySet()) {
            if (entry.getValue().isEmpty()) {
                continue;
            }
            JsonArray array = new JsonArray();
            for (Object object : entry.getValue()) {
                array.add(object instanceof JsonElement ? (JsonElement) object : GSON.toJsonTree(object));
            }
            root.add(entry.getKey(), array);
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
