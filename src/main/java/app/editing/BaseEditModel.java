package app.editing;

import java.util.function.Consumer;

import app.order3.CreateOrderStream;
import app.pickup2.WaypointStep;
import app.reactive.aggregate.AggregatorImpl;
import app.store.Store;
import app.store.WaypointValue;
import app.ui.model.CouponEvent;
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;
import reactive.ActivityObservable;

/**
 * Edit model of one route point of the order screen (the pickup, a stop or the destination). It
 * sends its screen commands to consumer, reads the order through orderStream and the route points
 * through store; subclasses say which point they edit and how its streams are shaped.
 */
public abstract class BaseEditModel implements WaypointStep {
    public final Consumer consumer;
    public final CreateOrderStream orderStream;
    /** The route points being edited. */
    public final Store store;
    /** The subscriptions made by subscribe, disposed together. */
    public final AggregatorImpl aggregator = new AggregatorImpl();

    protected BaseEditModel(Consumer consumer, CreateOrderStream orderStream) {
        this.consumer = consumer;
        this.orderStream = orderStream;
        this.store = orderStream.routePoints;
    }

    /** Starts following the order's events; the subscriptions go to aggregator. */
    public abstract void subscribe();

    /** Shapes the stream of values picked for the point before they are stored. */
    public abstract ActivityObservable applyPickupTransform(ActivityObservable stream);

    /** Shapes the stream of edit requests for the point. */
    public abstract ActivityObservable transformStream(ActivityObservable stream);

    /** The store index of the point this model edits. */
    public abstract int getIndex();

    /** The command that sets the point's value on the screen. */
    public abstract OrderScreenCommand getActionType();

    /** The toolbar's state while this point is edited. */
    public abstract FocusState getToolbarState();

    /** The state the point's field starts in. */
    public abstract FocusState getDefaultState();

    /** Called when editing the point is finished. */
    public abstract void onFinished();

    /** True when the edited point holds a resolved place. */
    public boolean isAvailable() {
        WaypointValue value = store.get(getIndex());
        return value != null && value.isResolved() && value.waypoint != null;
    }

    /** Sends the destination field's state (getToolbarState) again, after something it depends on changed. */
    public void refresh() {
        consumer.accept(new CouponEvent(OrderScreenCommand.SET_DESTINATION_STATE, getDestinationState()));
    }

    // As the waypoint edit screen's step (WaypointStep, WaypointEditPresenter and CombinedEditModel): the
    // pickup model's own field state is getDefaultState (true, true) and the other field's is
    // getToolbarState; the primary source carries the typed (text, field) entries that applyPickupTransform
    // takes, the secondary the field's edit requests that transformStream joins with its trigger.
    @Override
    public void prepare() {
        subscribe();
    }

    /** After a point is picked: the field's state again, and the step is finished once the point holds a resolved place. */
    @Override
    public void refreshState() {
        refresh();
        if (isAvailable()) {
            onFinished();
        }
    }

    @Override
    public void release() {
        aggregator.dispose();
    }

    @Override
    public FocusState getDestinationState() {
        return getToolbarState();
    }

    @Override
    public OrderScreenCommand getDestinationAction() {
        return getActionType();
    }

    @Override
    public FocusState getPickupState() {
        return getDefaultState();
    }

    @Override
    public ActivityObservable withPrimarySource(ActivityObservable source) {
        return applyPickupTransform(source);
    }

    @Override
    public ActivityObservable withSecondarySource(ActivityObservable source) {
        return transformStream(source);
    }
}
