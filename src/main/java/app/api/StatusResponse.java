package app.api;

/** A server answer that only says how the request went (only SUCCEEDED is a success). */
public final class StatusResponse {
    public ResponseStatus status;
}
