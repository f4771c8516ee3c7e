/*
 * String-keyed store of string values with remove and clear-all.
 */
package app.storage;

public interface KeyValueStore {

	void clear();

	void remove(String key);

	String getString(String key);

	void putString(String key, String value);

}
