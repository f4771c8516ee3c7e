package app.api;

/**
 * Kind of a server notification (NotificationMessage field 7).
 */
public enum NotificationType {
    GENERAL(1),
    PROMO(2),
    INSTRUCTION(3);

    /** The wire code. */
    public final int code;

    NotificationType(int code) {
        this.code = code;
    }
}
