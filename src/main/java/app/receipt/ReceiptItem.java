package app.receipt;

/**
 * The last row of the referrals list, shown after the offer rows (also when there are none).
 * It carries no data: the row's view shows fixed content.
 */
public final class ReceiptItem {
}
