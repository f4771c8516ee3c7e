package app.socket;

import java.io.OutputStream;

/**
 * An open socket to the server as a connection uses it: each message is written to a new output
 * stream, and close ends the socket (the connection is told through its onClosed callback).
 */
public interface Socket {
    OutputStream getOutputStream();

    void close();
}
