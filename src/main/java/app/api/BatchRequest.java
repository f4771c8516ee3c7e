package app.api;

import java.util.List;

/** Asks the price API for the entries of several keys in one call. */
public final class BatchRequest {
    public List<?> keys;
}
