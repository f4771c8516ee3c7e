package app.telemetry;

/** The telemetry part of the payment analytics set-up; it is made alongside the request executor. */
public final class TelemetryModule {
}
