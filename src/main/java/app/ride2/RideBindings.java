/*
 * Holds the presenters of the waypoint-editing screen: RideFragment.createModel fills the five
 * view fields, buildStreams reads them to turn input into events, and handleEvent pushes new text,
 * hints, focus and titles back into them.
 */
package app.ride2;

import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;

import session.ExtendedSession;

public final class RideBindings extends ExtendedSession {
    public EditablePresenter pickupField;
    public EditablePresenter destinationField;
    public SimplePresenter mapSelector;
    public SelectPresenter iconSelector;
    public HeaderField waypointList;
    // The toolbar's action button (edit/delete title, shown or not, its presses) and progress indicator.
    public final session.ToolbarActionPresenter positionTracker = new session.ToolbarActionPresenter(this);
    /**
     * Its title property takes the boolean carried by screen command 3 in
     * RideFragment.handleEvent.
     */
    public final app.ui6.BindablePresenter clock = new app.ui6.BindablePresenter(this, new session.ToolbarViews(3));

    public RideBindings(ListenerRegistry n) {
        super(n);
    }
}
