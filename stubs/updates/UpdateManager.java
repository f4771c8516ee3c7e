// Stand-in for Play Core's in-app update manager (com.google.android.play.core.appupdate), which is
// not served here: its service has no connection to the Play Store, so every update-info request
// fails at once with code -9 (API not available).
package updates;

import android.content.Context;
import android.os.Handler;

public final class UpdateManager {
    public final Context context;
    public final Service service = new Service();

    public UpdateManager(Context context) {
        this.context = context;
    }

    /** The update service; without Play Store there is no connection to it. */
    public static final class Service {
        public final Connection connection = null;
    }

    /** A bound connection to the Play Store update service. */
    public interface Connection {
        Handler handler();
    }
}
