package app.api;

/**
 * Brand of a bank card; wire codes start at 1. Icon and label lookups switch on ordinal(), so keep
 * the order. UNKNOWN is a brand the app has no name for.
 */
public enum CardType {
    VISA(1),
    MASTERCARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    JCB(5),
    CARTE_BLANCHE(6),
    DINERS_CLUB_INTERNATIONAL(7),
    LASER(8),
    MAESTRO(9),
    SOLO(10),
    SWITCH(11),
    UNKNOWN(12),
    BELKART(13),
    UATP(14),
    RUPAY(15),
    UNIONPAY(16);

    /** The wire code; code and value are the same number. */
    public final int code;
    public final int value;

    CardType(int code) {
        this.code = code;
        this.value = code;
    }

    /** Unknown codes, including 0, give null. */
    public static CardType fromCode(int code) {
        CardType[] all = values();
        return code >= 1 && code <= all.length ? all[code - 1] : null;
    }

    public static CardType fromValue(int value) {
        return fromCode(value);
    }
}
