/*
 * Keeps one presenter per widget of the order tracking screen as plain public fields, to be filled
 * in after construction; only positionTracker is created here, bound to this object. The listener
 * registry goes up to ExtendedSession, which this class extends.
 */
package app.order.tracking;

import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import app.widgets.ActionButton;
import app.widgets.MessageButtonPresenter;

import session.ExtendedSession;

/**
 * The presenters of the order tracking screen's widgets, one per field; OrderTrackingPresenter's
 * createViewState assigns them all.
 */
public final class OrderTrackingBindings extends ExtendedSession {
    /**
     * Every widget field is null from construction until set from outside, and none is final, so
     * any can be replaced after the first assignment.
     */
    public SimpleTextPresenter statusTitle;
    public SimpleTextPresenter stateLabel;
    public SimpleTextPresenter statusLabel;
    public SimpleTextPresenter priceLabel;
    public BindablePresenter breakdownSection;
    public HeaderField ratingBar;
    public SimpleTextPresenter timeLabel;
    public SimpleTextPresenter vehicleLabel;
    public HeaderField routeMap;
    public SimpleTextPresenter etaLabel;
    public SimpleTextPresenter distanceLabel;
    public BindablePresenter driverSection;
    public SimpleTextPresenter messageButton;
    public SimpleTextPresenter phoneLabel;
    public SimpleTextPresenter nameLabel;
    public SimpleTextPresenter suffixLabel;
    public MessageButtonPresenter tripLayout;
    public BindablePresenter headerView;
    public SimpleTextPresenter infoLabel;
    public ActionButton cancelButton;
    public SimpleTextPresenter driverVehicleLabel;
    public ActionButton etaIcon;
    public SimpleTextPresenter orderNoteLabel;
    public SimpleTextPresenter orderNoteTitle;
    // The toolbar's action button: the cancel or edit label, enabled when either is allowed, and its presses.
    public final session.ToolbarActionPresenter positionTracker = new session.ToolbarActionPresenter(this);

    /**
     * Java runs the positionTracker initializer after this super call returns, so the
     * ToolbarActionPresenter receives this object with its ExtendedSession part already set up.
     */
    public OrderTrackingBindings(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
