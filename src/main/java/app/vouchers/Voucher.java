package app.vouchers;

/**
 * A voucher the passenger holds; details describes what it gives (its amount ...).
 */
public class Voucher {
    public final Object details;

    public Voucher(Object details) {
        this.details = details;
    }
}
