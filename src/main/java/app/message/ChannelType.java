package app.message;

/** How a verification code reaches the user. code is the wire value. */
public enum ChannelType {
    SMS(1),
    FLASH_CALL(2),
    EMAIL(3);

    public final int code;

    ChannelType(int code) {
        this.code = code;
    }

    /** The channel with the wire code, or null for an unknown one. */
    public static ChannelType fromCode(int code) {
        for (ChannelType c : values()) {
            if (c.code == code) return c;
        }
        return null;
    }
}
