package app.presenters;

import java.util.Optional;

import app.util3.MapEntry;

/**
 * The small stream functions of the menu, wallet, SOS payment and trips presenters, one per kind:
 * 9 and 10 combine the merchant state with the driver status into "resident permissions required",
 * 11 maps the settings to "wallet onboarding eligible", 16 passes the matched card on, 17 pairs the
 * pickup with the card, 18 takes the payment out of an (order, payment) entry, 21 gives the cursor
 * of the next page of trips (the time of the oldest trip of this page, 0 when it is empty) and 25 passes the wallet screen's locator value on (its 24, 26 and 27 are DispatchFunctions').
 */
public final class CollapseListener implements DualFunction<Object> {
    public final int kind;

    public CollapseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 11:
                // Eligible when settings are known (a value that is itself a flag counts as it is).
                return value instanceof Boolean ? value : Boolean.valueOf(isPresent(value));
            case 18:
                // The (order, payment) entry that passed the order filter gives its payment.
                return ((MapEntry) value).value;
            case 21:
                // The next page holds the trips before the oldest one of this page.
                long oldest = 0L;
                for (Object order : (java.util.List<?>) value) {
                    long time = ((app.order2.PassengerOrder) order).getTimestamp();
                    oldest = oldest == 0L ? time : Math.min(oldest, time);
                }
                return oldest;
            default:
                // 16, 25 and others hand the value on unchanged.
                return value;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 9:
            case 10:
                // A merchant or a driver account needs the resident permissions.
                return Boolean.valueOf(isPresent(first) || isPresent(second));
            default:
                // 17: the pickup with its card.
                return new MapEntry(first, second);
        }
    }

    /** True for a value that holds something: not null, not an empty Optional, not FALSE. */
    private static boolean isPresent(Object value) {
        if (value instanceof Optional) {
            return ((Optional) value).isPresent();
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }
}
