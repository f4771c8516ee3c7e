package app.api;

/**
 * Category of a wallet transaction, as sent by the server (wire codes 1 to 40). Transaction
 * lists group by ordinal(): 1 is a top-up, 16 and 32 are fines, 39 counts as a top-up when paid
 * in. Categories the app never names are numbered; keep the order.
 */
public enum TransactionCategory {
    ORDER_CHARGE(1),
    TOP_UP(2),
    ORDER_AUTHORIZATION_WALLET(3),
    CATEGORY_4(4),
    CATEGORY_5(5),
    CATEGORY_6(6),
    CATEGORY_7(7),
    CATEGORY_8(8),
    CATEGORY_9(9),
    CATEGORY_10(10),
    CATEGORY_11(11),
    CATEGORY_12(12),
    CATEGORY_13(13),
    CATEGORY_14(14),
    CATEGORY_15(15),
    CATEGORY_16(16),
    FINE(17),
    CATEGORY_18(18),
    CATEGORY_19(19),
    CATEGORY_20(20),
    CATEGORY_21(21),
    CATEGORY_22(22),
    CATEGORY_23(23),
    CATEGORY_24(24),
    CATEGORY_25(25),
    CATEGORY_26(26),
    CATEGORY_27(27),
    CATEGORY_28(28),
    CATEGORY_29(29),
    CATEGORY_30(30),
    CATEGORY_31(31),
    CATEGORY_32(32),
    ORDER_FINE(33),
    CATEGORY_34(34),
    CATEGORY_35(35),
    CATEGORY_36(36),
    CATEGORY_37(37),
    CATEGORY_38(38),
    CATEGORY_39(39),
    TRANSFER(40);

    public final int value;

    TransactionCategory(int value) {
        this.value = value;
    }

    /** Unknown values, including 0, give null. */
    public static TransactionCategory fromValue(int value) {
        TransactionCategory[] all = values();
        return value >= 1 && value <= all.length ? all[value - 1] : null;
    }
}
