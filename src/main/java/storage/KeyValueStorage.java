package storage;

/** String values kept under keys. */
public interface KeyValueStorage {
    String getString(String key, String fallback);

    void putString(String key, String value);
}
