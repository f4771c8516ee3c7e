package app.analytics;

/** Where the payment flow's analytics go; the flow coordinator holds it for its steps. */
public interface AnalyticsSink {
}
