package app.tracking;

/**
 * The analytics SDK behind Analytics, when one is set (Analytics.client). It is reached through
 * Analytics.listener; no calls are made on the client itself.
 */
public interface AnalyticsClient {
}
