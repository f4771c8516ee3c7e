package app.message;

/** A card network an Apple Pay account accepts; wire codes start at 1, as the card brands' do. */
public enum NetworkType {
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

    public final int value;

    NetworkType(int value) {
        this.value = value;
    }

    /** The network of a wire code; unknown codes give null. */
    public static NetworkType of(int code) {
        for (NetworkType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return null;
    }

    /** The network of a code sent as varint bytes; null, empty or unknown gives null. */
    public static NetworkType of(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        int code = 0;
        int shift = 0;
        for (byte b : bytes) {
            code |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0 || shift >= 28) {
                break;
            }
            shift += 7;
        }
        return of(code);
    }
}
