package app.config;

/** The settings that a screen's analytics tracker is built with (app.tracking.Tracker keeps it). */
public final class TrackerConfig {
}
