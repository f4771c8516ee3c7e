package events;

/**
 * Checkout event: show the tips info.
 */
public enum TipsEventType {
    SHOW_TIPS_INFO
}
