package format;

import network.NetworkRequest2;

/** Turns links into requests the app can open. */
public final class Formatter {

    private Formatter() {
    }

    /** A GET request of the url through the current provider, or null when the url is not absolute. */
    public static NetworkRequest2 parseRequest(String url, Object provider) {
        if (url == null) {
            return null;
        }
        try {
            return NetworkRequest2.parse(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
