package registry;

import java.util.ArrayList;
import java.util.List;

/** The trackers registered in one place, so they can all be reset together. */
public final class TrackerRegistry {
    public final List<Tracker> trackers = new ArrayList<>();

    /** A tracker that can be reset to its start. */
    public interface Tracker {
        void reset();
    }
}
