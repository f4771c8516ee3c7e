package singleton;

import logging.Logger2;
import reactive.Completable;

/**
 * Runs the connection's jobs (its read loop, each queued send) and logs how each one ends, under
 * its label.
 */
public final class LoopTracker {
    public void track(Completable job, Logger2 logger, String label) {
        job.subscribe(
                () -> logger.debug("{} completed", label),
                error -> logger.error(error, "{} failed", label));
    }
}
