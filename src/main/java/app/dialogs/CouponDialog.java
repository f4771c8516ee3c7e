package app.dialogs;

import java.util.function.Supplier;

/**
 * The trip screen's coupon-code dialog: opened through the trip dialogs, its result is the code the
 * passenger entered (none when dismissed). It is its own model; the kind is kept as given (16).
 */
public final class CouponDialog implements DialogModel, Supplier<Object> {

    public final TripDialogs dialogs;
    public final int kind;

    public CouponDialog(TripDialogs dialogs, int kind) {
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
