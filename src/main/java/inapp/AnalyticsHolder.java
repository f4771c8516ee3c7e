package inapp;

/** Holds the analytics connector that in-app messaging reports through, once the component provides it. */
public final class AnalyticsHolder {
    public Object connector;
}
