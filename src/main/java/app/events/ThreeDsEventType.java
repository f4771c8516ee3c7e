package app.events;

/**
 * The action of a 3-D Secure screen's event (PageAction, ThreeDsAction), handled by ordinal: 0 the close button
 * (ask to cancel), 1 open a route the page asked for, 2 the cancel confirmed.
 */
public interface ThreeDsEventType {
    int ordinal();
}
