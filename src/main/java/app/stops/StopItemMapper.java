package app.stops;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.feature.ScreenFeature;
import app.presenters.CurrentUser;
import app.trip.StopItem;

/**
 * Makes the rows of the stops list (app.trip.StopItem, which the list's row binder fills): each
 * drop-off gets the next number from the shared counter (from 1), its address as the screen formats
 * it, and whether it is the last one (the destination); a row may be swiped away when its stop may
 * be removed.
 */
public final class StopItemMapper implements Function<Object, Object> {
    public final Object owner;
    public final AtomicInteger counter;
    public final int total;

    public StopItemMapper(Object owner, AtomicInteger counter, int total) {
        this.owner = owner;
        this.counter = counter;
        this.total = total;
    }

    @Override
    public Object apply(Object stop) {
        CurrentUser.StopRow row = (CurrentUser.StopRow) stop;
        int number = counter.incrementAndGet();
        String address = ((ScreenFeature) owner).addressFormatter.formatAddress(row.waypoint.waypoint).first;
        StopItem item = new StopItem(number, address, number == total, row.removable);
        item.stop = row.waypoint;
        return item;
    }
}
