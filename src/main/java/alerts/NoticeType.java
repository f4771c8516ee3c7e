package alerts;

/**
 * Kinds of notice shown over the main screen.
 */
public enum NoticeType {
    AVAILABLE_SHOW_APP_UPDATE
}
