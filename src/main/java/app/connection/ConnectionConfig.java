package app.connection;

import app.protocol.Scheme;

/** How the app connects to its server; scheme is the URL scheme in use (it can be switched to HTTPS). */
public final class ConnectionConfig {
    public Scheme scheme;
}
