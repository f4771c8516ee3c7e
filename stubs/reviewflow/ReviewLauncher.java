// Stand-in for Play Core's in-app review manager (com.google.android.play.core.review), which is not
// served here: it only holds the handler that review results are delivered on. Review tickets from
// the stand-in are no-ops, so no review flow is ever started.
package reviewflow;

import android.os.Handler;
import android.os.Looper;

public final class ReviewLauncher {
    /** Where the review flow's result is delivered. */
    public final Handler handler;

    public ReviewLauncher(Handler handler) {
        this.handler = handler;
    }

    public ReviewLauncher() {
        this(new Handler(Looper.getMainLooper()));
    }
}
