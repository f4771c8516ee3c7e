/*
 * Supplies the time values used for pre-booking. The constructor takes the smallest pre-booking
 * delay among tariffs that allow pre-booking and logs an error when none gives a non-zero delay.
 * Through Extras.resolve it also reads a time offset from the search feed and a fixed time from
 * the fare amount feed. getCurrentTime applies the offset to the system clock when there is one,
 * and getMaxBookingTime returns the fixed time or else now plus the minimum delay.
 */
package app.scheduling;

import app.api.Tariff;
import app.api.ZoneTariff;
import logging.Logger2;
import app.order3.CreateOrderStream;
import app.util3.MapEntry;
import app.util3.TimeUtils;
import app.values.Extras;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Optional;

public final class BookingClock implements TimeSource {
    public final Logger2 log = Logger2.getLogger(BookingClock.class);
    public final CreateOrderStream config;
    public final long minimumPreBookingDelay;
    public final Long timeOffset;
    public final Long baseTime;

    public BookingClock(
            final CreateOrderStream config,
            final LinkedList availableTariffs
    ) {
        this.config = config;
        // A null list is treated as empty, which leaves the minimum at 0.
        final Iterator iterator = (availableTariffs == null ? Collections.EMPTY_LIST : availableTariffs).iterator();
        long minimumDelay = 0L;
        while (iterator.hasNext()) {
            final Tariff tariff = (ZoneTariff) iterator.next();
            // 0 means unset, so the first eligible tariff always sets the value. For example,
            // delays 900000 and 600000 give 600000, and a tariff whose own delay is 0 leaves the
            // value open for the next one to replace.
            if (tariff.preBookingAllowed && (minimumDelay == 0L || tariff.preBookingDelay < minimumDelay)) {
                minimumDelay = tariff.preBookingDelay;
            }
        }
        this.minimumPreBookingDelay = minimumDelay;
        // Only logs, so construction still completes with a zero delay.
        if (this.minimumPreBookingDelay == 0L) {
            final IllegalArgumentException err = new IllegalArgumentException("minimumPreBookingDelay is null; This is wrong value.");
            log.error(
                    "availableTariffs = " + availableTariffs,
                    err
            );
        }
        // The cast requires the resolved search feed value to be a MapEntry. Its value becomes the
        // offset, and getCurrentTime treats null as no offset.
        final Long autoOffset = (Long) ((MapEntry) Extras.resolve(
                config.searchFeed
        )).value;
        this.timeOffset = autoOffset;
        this.baseTime = (Long) Extras.resolve(
                config.fareAmount
        );
    }

    @Override
    public long getMinDelay() {
        return this.minimumPreBookingDelay;
    }

    @Override
    public long getCurrentTime() {
        final Long autoOffset = this.timeOffset;
        final long timeMs = Optional.ofNullable(autoOffset)
                .map(offset -> TimeUtils.applyOffset(System.currentTimeMillis(), offset))
                .orElse(System.currentTimeMillis());
        return timeMs;
    }

    @Override
    public long getMaxBookingTime() {
        return Optional.ofNullable(this.baseTime)
                .orElse(this.getCurrentTime() + this.minimumPreBookingDelay);
    }
}
