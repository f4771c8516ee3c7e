package controllers;

import java.util.ArrayList;

/** A controller that shares one tracker among listeners; the tracker stops when its last listener leaves. */
public class TrackerController {
    /** Tracks something for its listeners, changed under lock. */
    public abstract static class Tracker {
        public final Object lock = new Object();
        public final ArrayList<Object> listeners = new ArrayList<>();

        public abstract void stopTracking();
    }

    public final Tracker tracker;

    public TrackerController(Tracker tracker) {
        this.tracker = tracker;
    }
}
