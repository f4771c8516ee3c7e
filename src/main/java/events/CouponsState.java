package events;

/**
 * What the coupons part of the main screen shows: the coupons, the selected one and an error (each may be null).
 */
public final class CouponsState {
    public final Object coupons;
    public final Object selected;
    public final Object error;

    public CouponsState(Object coupons, Object selected, Object error) {
        this.coupons = coupons;
        this.selected = selected;
        this.error = error;
    }
}
