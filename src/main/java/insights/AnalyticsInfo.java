package insights;

/** What the app tells its analytics about itself; the analytics bridge is built on it. */
public class AnalyticsInfo {
}
