/*
 * Computes a millisecond delta from a stored time and shows it on one of two targets, chosen by
 * flavor. updateCountdown then posts tickTask on the handler so the next run lands on a
 * whole-second boundary. setTargetTime cancels any posted tick, sets mode to 2, stores the time
 * and runs updateCountdown at once. The scheduled flag keeps more than one tick from being posted
 * by updateCountdown.
 */
package app.order.status;

import app.api.TripState;
import app.controller.Controller;
import app.controller.Controller;
import app.context.OrderContext;
import app.map.labels.MarkerLabel;
import logging.Logger2;
import app.operations.OperationsController;
import app.phone.OperationsCommand;
import app.map.markers.MapMarker;
import app.map.TripMap;
import app.tasks2.DispatchRunnable;
import app.common.DataType;
import app.data2.MainThreadHandler;
import app.checks.Checks;

import java.util.ArrayList;

/**
 * Shows a countdown or an elapsed time. A nonzero flavor writes whole seconds to an
 * OperationsController; zero writes minutes to a waypoint marker label of a TripFragment's map.
 */
public final class CountdownTimer {
    /**
     * Zero means no delta is computed and no tick is posted; setTargetTime always sets it to 2.
     */
    public int mode;
    public final DispatchRunnable tickTask;
    public final MainThreadHandler handler;
    public final int flavor;
    public final Controller fragment;
    public boolean scheduled;
    /**
     * Null makes delta null, which clears the shown text and stops ticking.
     */
    public Long time;

    public CountdownTimer(Controller fragment, MainThreadHandler looper, int mode) {
        this.flavor = mode;
        this.fragment = fragment;
        Logger2.forClass(getClass());
        this.scheduled = false;
        this.tickTask = new DispatchRunnable(this, 17);
        this.handler = looper;
    }

    public final void setTargetTime(Long input) {
        if (this.scheduled) {
            // The pending tick is removed before the new time is stored, so no tick posted for the
            // old time remains queued.
            this.handler.removeCallbacks(this.tickTask);
            this.scheduled = false;
        }
        this.mode = 2;
        this.time = input;
        updateCountdown();
    }

    public final void updateCountdown() {
        Long delta;

        if (this.time != null && this.mode != 0) {
            // Ordinal 1 gives the time left until the target, ordinal 2 the time since it, ordinal
            // 0 the stored value as is, and any other ordinal gives no delta.
            int status = DataType.ordinal(this.mode);
            if (status != 1) {
                if (status == 0) {
                    delta = this.time;
                } else if (status != 2) {
                    delta = null;
                } else {
                    delta = System.currentTimeMillis() - this.time;
                }
            } else {
                delta = this.time - System.currentTimeMillis();
            }
        } else {
            delta = null;
        }

        int flavor = this.flavor;
        if (flavor != 0) {
            Controller opsFragment = (OperationsController) this.fragment;
            String progressValue;
            if (delta != null) {
                // Rounds to whole seconds: 2499 ms gives 2 and 2500 ms gives 3; a negative delta
                // of -1200 ms gives -1.
                String result = Long.toString((long) Math.round(delta / 1000.0));
                progressValue = opsFragment.orderContext.strings().formatSeconds(result);
            } else {
                progressValue = null;
            }
            opsFragment.emitIntentWithData(OperationsCommand.UPDATE_TIME, progressValue);
        } else {
            TripFragment tf = (TripFragment) this.fragment;
            OrderContext ctx = tf.orderContext;
            String timeText;
            String arriveText;
            if (delta != null) {
                // Minutes are floored with a one-minute minimum: 30000 ms and 119999 ms both show
                // 1, and 150000 ms shows 2; a negative delta also shows 1.
                timeText = ctx.strings().formatMinutes(Long.toString((delta < 60000L ? 60000L : delta) / 60000L));
                arriveText = ctx.strings().etaLabel();
            } else {
                timeText = null;
                arriveText = null;
            }

            boolean isMoving = tf.getTrip().getOrderStatus() != TripState.TRANSFERRING;
            TripMap route = tf.getTripMap();
            ArrayList markers = route.waypointMarkers;

            if (Checks.notEmpty(markers)) {
                int oldIndex = route.selectedIndex;
                // The first marker is labelled unless the trip is TRANSFERRING, in which case the
                // last marker is used.
                int newIndex = isMoving ? 0 : markers.size() - 1;
                route.selectedIndex = newIndex;

                // The previously labelled marker is cleared only when the selection moves; -1
                // means no marker was selected before.
                if (oldIndex != newIndex && oldIndex != -1) {
                    ((MapMarker) markers.get(oldIndex)).setLabel(null);
                }

                MarkerLabel label;
                // The label is dropped entirely only when both texts are empty or null.
                if (!Checks.isEmpty(timeText) || !Checks.isEmpty(arriveText)) {
                    label = new MarkerLabel(timeText, arriveText);
                } else {
                    label = null;
                }
                ((MapMarker) markers.get(route.selectedIndex)).setLabel(label);
            }
        }

        // Schedule the next tick at the next whole second
        if (this.mode != 0 && delta != null) {
            int mode = DataType.ordinal(this.mode);
            DispatchRunnable timer = this.tickTask;
            MainThreadHandler looper = this.handler;
            if (mode != 1) {
                if (mode == 2) {
                    // For elapsed time, 2300 ms gives 300, so the wait is 700 ms and the next run
                    // lands at 3000; an exact 2000 gives 0 and posts with no delay.
                    long wait = delta % 1000L;
                    if (wait > 0L) {
                        wait = 1000L - wait;
                    }
                    if (!this.scheduled) {
                        looper.postDelayed(timer, wait);
                        this.scheduled = true;
                        return;
                    }
                }
            } else {
                // For time left, 2300 ms waits 300 ms to land on 2000; after the target, -700 ms
                // gives -700 plus 1000, so it waits 300 ms.
                long wait = delta % 1000L;
                if (wait < 0L) {
                    wait += 1000L;
                }
                if (!this.scheduled) {
                    looper.postDelayed(timer, wait);
                    this.scheduled = true;
                }
            }
        }
    }
}
