package notify;

import android.content.Context;

/** Tells the user about order status changes through notifications posted with the app's context. */
public final class StatusChangeNotifier {
    public final Context context;

    public StatusChangeNotifier(Context context) {
        this.context = context;
    }
}
