package connection.trace;

/**
 * What happened with one server endpoint, in the order the trace plugin counts them: a connection
 * attempt started, no connection could be made, the transport connected, the protocol is up.
 */
public enum EndpointEventType {
    CONNECTING_TO,
    NO_CONNECTION_TO,
    TRANSPORT_CONNECTED_TO,
    CONNECTED_TO
}
