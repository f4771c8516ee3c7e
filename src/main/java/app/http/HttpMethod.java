package app.http;

/**
 * The HTTP method of a request the app sends.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
