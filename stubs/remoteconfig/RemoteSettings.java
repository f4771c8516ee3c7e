// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), which is not served here: no
// values ever arrive from a server, so both caches stay empty and the app's defaults apply.
package remoteconfig;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The remote settings of one app: the fetched and the active values, and the executor work runs on. */
public final class RemoteSettings {
    /** One stored set of values. */
    public static final class Cache {
        private final Map<String, String> values = Collections.emptyMap();

        /** Reads the stored values (always empty here). */
        public Task<Map<String, String>> load() {
            return Tasks.forResult(values);
        }
    }

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
}
