package wire;

import requests.HeaderSet;

/**
 * The sending side of one call stream: the headers and request path written when the call starts, kept
 * under the state's lock until the transport sends them.
 */
public final class WireStreamState {

    public final Object lock = new Object();
    public HeaderSet headers;
    public String path;

    /** Keeps the call's headers and path; callers hold the state's lock. */
    public static void writeHeaders(WireStreamState state, HeaderSet headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
