package views;

import android.os.Handler;
import android.os.Looper;

/** Posts the onboarding countdown ticks on the main thread. */
public class TickerView extends Handler {
    public TickerView() {
        super(Looper.getMainLooper());
    }
}
