package app.futures.util;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns an input into a result that is produced later (the next step of a chain of futures). */
public interface AsyncTransform {
    ListenableFuture apply(Object input) throws Exception;
}
