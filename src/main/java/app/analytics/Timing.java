package app.analytics;

/** When an action happened, as an analytics parameter: at once, with no countdown. */
public enum Timing {
    INSTANTLY
}
