package controllers;

/** Listens to a tracker; while any listener is registered the tracker keeps tracking. */
public interface TrackerListener {
}
