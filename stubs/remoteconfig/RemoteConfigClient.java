// Stand-in for Firebase Remote Config's fetch-and-activate call, which is not served here: the
// fetch completes at once with false (nothing new was activated).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Fetches the remote settings and activates them. */
public final class RemoteConfigClient {
    /** True when new values were fetched and activated; always false here. */
    public Task<Boolean> fetch() {
        return Tasks.forResult(false);
    }
}
