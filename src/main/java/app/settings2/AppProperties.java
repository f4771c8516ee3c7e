/*
 * Keeps string properties in memory and persists them as one JSON map under a single preference
 * key. The map is read once in the constructor, starting empty if reading fails. setProperty
 * writes the whole map back and signals on changes only when a value actually changed.
 */
package app.settings2;

import app.order.tracking.ResultMapper;
import app.storage.KeyValueStore;
import java.util.HashMap;
import logging.Logger2;
import kotlin.Unit;
import utils.PrefsJson;
import app.streams.Stream2;

public final class AppProperties {

    public final Logger2 log = Logger2.forClass(AppProperties.class);
    public final Stream2 changes = new Stream2();
    public final KeyValueStore preferences;
    public final HashMap<String, String> properties;

    public AppProperties(KeyValueStore preferences) {
        this.preferences = preferences;
        HashMap<String, String> map;
        try {
            // A read failure is logged and the map starts empty, so construction does not fail on
            // stored data.
            map = PrefsJson.readMap(preferences, "app_properties_map", new ResultMapper(1));
        } catch (Exception e) {
            log.error(e);
            map = new HashMap<>();
        }
        properties = map;
    }

    public void setProperty(String key, String value) {
        boolean changed;
        // A null value keeps the key with a null mapping. For example, a→"x" becomes a→null and
        // counts as a change, while an absent or already null key writes nothing.
        if (value == null) {
            var oldValue = properties.get(key);
            if (oldValue != null) {
                properties.put(key, null);
                changed = true;
            } else {
                changed = false;
            }
        } else {
            var oldValue = properties.put(key, value);
            // A new key has a null old value, so it counts as a change. Putting the same value
            // again writes and signals nothing.
            changed = !value.equals(oldValue);
        }
        if (changed) {
            var settings = preferences;
            try {
                var map = properties;
                if (map != null) {
                    PrefsJson.writeMap(settings, "app_properties_map", map);
                } else {
                    settings.putString("app_properties_map", "{}");
                }
            } catch (Exception e) {
                log.error(e);
            }
            // Subscribers learn only that some property changed, not which one.
            changes.onNext(Unit.INSTANCE);
        }
    }

}
