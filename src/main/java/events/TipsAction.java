package events;

/**
 * Main screen command: show the tips info.
 */
public enum TipsAction {
    SHOW_TIPS_INFO
}
