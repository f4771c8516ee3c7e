package connectors;

/** Opens a connection for a name, reporting to the listener. */
public interface ConnectorFactory {
    Connection connect(String name, ConnectionListener listener);
}
