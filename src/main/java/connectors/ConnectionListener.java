package connectors;

/** Told about the events of a connection opened by a ConnectorFactory. */
public interface ConnectionListener {
}
