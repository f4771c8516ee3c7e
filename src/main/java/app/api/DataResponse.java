package app.api;

/**
 * A server answer carrying one value.
 */
public final class DataResponse {
    public Object data;
}
