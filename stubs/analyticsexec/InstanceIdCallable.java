// Stand-in for the Firebase Analytics SDK's app-instance-id lookup, which is not served here: no
// instance id is ever assigned, so the lookup answers null ("not available").
package analyticsexec;

import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.concurrent.Callable;

public final class InstanceIdCallable implements Callable<String> {
    public final FirebaseAnalytics analytics;

    public InstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public String call() {
        return null;
    }
}
