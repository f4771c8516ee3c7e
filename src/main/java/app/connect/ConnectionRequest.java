package app.connect;

/** A request to open a connection, which a connection callable carries out. */
public class ConnectionRequest {
}
