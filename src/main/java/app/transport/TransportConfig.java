package app.transport;

// Settings of the app's HTTP transport that a NetworkClientConfigurator is set up with.
public final class TransportConfig {
}
