package app.events;

/**
 * Actions of the 3-D Secure page screen.
 */
public enum PageAction implements ThreeDsEventType {
    EXIT,
    LOAD_PAGE_BODY
}
