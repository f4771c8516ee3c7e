package app.rating;

import app.ratingapi.RatingClient;
import logging.Logger2;
import logs.LogUtils;

/**
 * Schedules the rating requests sent through its client.
 */
public final class Scheduler {
    public static final Logger2 LOGGER = LogUtils.logger;

    public final RatingClient client;

    public Scheduler(RatingClient client) {
        this.client = client;
    }
}
