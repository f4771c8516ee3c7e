package tripinfo;

import android.view.View;

/** Binds the trip info view with its settings. */
public final class TripInfoViewBinder {
    public final View view;
    public final TripInfoConfig config;

    public TripInfoViewBinder(View view, TripInfoConfig config) {
        this.view = view;
        this.config = config;
    }
}
