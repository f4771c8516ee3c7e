package app.api;

/** The details of a top-up voucher: its amount in minor units, or null when not known. */
public final class VoucherInfo {
    public Long amount;
}
