package app.checkout.list;

import app.widget.TripsListView;

/** The views of the trips screen: toolbar, progress bar and the list of trips. */
public class TripsLayout {
    /** The screen's toolbar. */
    public interface Toolbar {
        void setNavigationIcon(Object icon);

        void setTitle(CharSequence title);
    }

    /** A progress bar shown while trips load. */
    public interface Progress {
        void setShown(boolean shown);
    }

    public final Toolbar toolbar;
    public final Progress progress;
    public final TripsListView list;

    public TripsLayout(Toolbar toolbar, Progress progress, TripsListView list) {
        this.toolbar = toolbar;
        this.progress = progress;
        this.list = list;
    }
}
