package app.futures.util;

import app.futures.api.PendingResult;

/** Turns an input into a result that is produced later (the next step of a chain of futures). */
public interface AsyncTransform {
    PendingResult apply(Object input) throws Exception;
}
