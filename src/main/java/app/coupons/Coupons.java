package app.coupons;

/** Shared constants of the coupon screens; marker is read to make sure the class is loaded. */
public final class Coupons {
    public static final int marker = 0;

    private Coupons() {
    }
}
