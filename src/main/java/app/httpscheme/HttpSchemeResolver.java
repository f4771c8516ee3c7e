package app.httpscheme;

import app.request.HttpRequestDataScheme;

/**
 * Holds the HTTP request scheme a host's requests are built from (null when it has none); the
 * junk header's random text is drawn from ALPHABET (hex digits).
 */
public final class HttpSchemeResolver {
    public static final char[] ALPHABET = "0123456789abcdef".toCharArray();

    public final HttpRequestDataScheme scheme;

    public HttpSchemeResolver(HttpRequestDataScheme scheme) {
        this.scheme = scheme;
    }
}
