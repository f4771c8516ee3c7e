package app.vouchers;

/**
 * A voucher that tops up the wallet by the amount in its details.
 */
public final class TopUpVoucher extends Voucher {
    public TopUpVoucher(Object details) {
        super(details);
    }
}
