/*
 * Key-value store wrapper whose clear() wipes the delegate but keeps a fixed set of keys. Reads,
 * writes and single removals go straight to the delegate.
 */
package prefs.backup;

import app.storage.KeyValueStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class PreservedPreferences implements KeyValueStore {
    public final KeyValueStore delegate;

    public final HashSet preservedKeys = new HashSet(Arrays.asList("locationPolicyAccepted", "fallbackUrlsFromPushV2", "app_properties_map", "INSTALLATION_ID_TAG", "APPSFLYER_DEVICE_ID_TAG", "ADVERTISING_ID_TAG", "OS_VERSION_TAG", "NIGHT_MODE_STATE_KEY", "appsflyer_first_launch_tag"));

    public PreservedPreferences(KeyValueStore keyValueStore) {
        this.delegate = keyValueStore;
    }

    @Override // app.storage.KeyValueStore
    public final void clear() {
        // Values are copied out before the delegate is cleared and written back after it, so this
        // order must hold. A preserved key with no stored value is written back with whatever
        // getString returned for it.
        HashMap map = new HashMap();
        Iterator it = this.preservedKeys.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            map.put(str, this.delegate.getString(str));
        }
        this.delegate.clear();
        for (Map.Entry entry : (java.util.Set<Map.Entry>) map.entrySet()) {
            this.delegate.putString((String) entry.getKey(), (String) entry.getValue());
        }
    }

    @Override // app.storage.KeyValueStore
    public final void remove(String str) {
        // Removal is not filtered, so a preserved key can still be deleted by removing it on its
        // own.
        this.delegate.remove(str);
    }

    @Override // app.storage.KeyValueStore
    public final String getString(String str) {
        return this.delegate.getString(str);
    }

    @Override // app.storage.KeyValueStore
    public final void putString(String str, String str2) {
        this.delegate.putString(str, str2);
    }

}
