package app.api;

/**
 * Reason a passenger gives for cancelling, sent to the server (wire codes 1 to 18). The cancel
 * screen maps reasons to trip states by ordinal(): 0, 3, 4, 6, 7 and 10 are "decided not to go",
 * 1, 2 and 5 "no taxi", 16 "by driver", 17 "no passenger"; CUSTOM_REASON asks for a text.
 * Reasons the app never names are numbered; keep the order.
 */
public enum CancelReasonCode {
    REASON_1(1),
    REASON_2(2),
    REASON_3(3),
    REASON_4(4),
    REASON_5(5),
    REASON_6(6),
    REASON_7(7),
    REASON_8(8),
    CUSTOM_REASON(9),
    REASON_10(10),
    REASON_11(11),
    REASON_12(12),
    REASON_13(13),
    REASON_14(14),
    REASON_15(15),
    REASON_16(16),
    REASON_17(17),
    REASON_18(18);

    public final int value;

    CancelReasonCode(int value) {
        this.value = value;
    }

    /** Unknown values, including 0, give null. */
    public static CancelReasonCode fromValue(int value) {
        CancelReasonCode[] all = values();
        return value >= 1 && value <= all.length ? all[value - 1] : null;
    }
}
