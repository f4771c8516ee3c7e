/*
 * Drives editing of the destination waypoint on the order screen as a subclass of BaseEditModel.
 * subscribe attaches a WaypointEditConsumer (selector 1) to the store's trip feed and registers
 * that observer with the aggregator. transformStream builds a chain of mapped steps, joins it with
 * the subscriptions stream, and peeks each item through another WaypointEditConsumer (selector 0).
 * The public flags isReady and isFirstLaunch can be changed from outside and are read by
 * getToolbarState and other classes. Completion runs from onFinished through runOnFinish.
 */
package app.pickup2;

import app.editing.BaseEditModel;
import app.functions.StampFunction;
import app.order3.CreateOrderStream;
import reactive.ActivityObservable;
import app.reactive.aggregate.AggregatorImpl;
import app.rx.RxSchedulers;
import app.reactive.operators.MappedOperator;
import app.reactive.operators.MappedOperator;
import app.reactive.operators.PeekOperator;
import app.streams.Stream2;
import observers.CallbackObserver;
import x50.Disposable;
import app.store.Store;
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;

import java.util.ArrayList;
import java.util.function.Consumer;

public class DestinationEditModel extends BaseEditModel {
    public final Stream2 subscriptions = new Stream2();
    /**
     * Starts true, and ScreenStateHandler reads it to choose between the destination and pickup
     * models.
     */
    public boolean isFirstLaunch = true;
    /**
     * May be null, which runOnFinish checks before running it.
     */
    public final Runnable onCompleted;
    public boolean isReady = false;

    public DestinationEditModel(Consumer consumer, CreateOrderStream store, Runnable callback) {
        super(consumer, store);
        this.onCompleted = callback;
    }

    @Override
    public final void subscribe() {
        var store = (CreateOrderStream) orderStream;
        var events = store.tripFeed;
        // The same observer object is first subscribed and then passed to the aggregator's
        // subscribeAll as a Disposable.
        var observer = new CallbackObserver(new WaypointEditConsumer(this, 1), RxSchedulers.ERROR_HANDLER);
        events.subscribe(observer);
        ((AggregatorImpl) aggregator).subscribeAll(new Disposable[]{observer});
    }

    @Override
    public final ActivityObservable applyPickupTransform(ActivityObservable stream) {
        return stream.map(new StampFunction(6))
                     .filter(new StampFunction(7))
                     .map(new StampFunction(8));
    }

    @Override
    public int getIndex() {
        Store store = (Store) this.store;
        boolean twoOrFewer;
        // A list of two or fewer entries gives index 1, and a longer list gives its last position,
        // so a list of 4 gives 3.
        if (((ArrayList) store.second).size() <= 2) {
            twoOrFewer = true;
        } else twoOrFewer = false;
        return twoOrFewer ? 1 : ((ArrayList) store.second).size() - 1;
    }

    @Override
    public final OrderScreenCommand getActionType() {
        return OrderScreenCommand.SET_DESTINATION_VALUE;
    }

    @Override
    public FocusState getToolbarState() {
        // The first flag stays true until isReady is set. The second is true only when the model
        // is neither available nor ready, so isReady false and isAvailable false give (true,
        // true).
        return new FocusState(!isReady, !isAvailable() && !isReady);
    }

    @Override
    public final ActivityObservable transformStream(ActivityObservable stream) {
        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedOperator(stream, new StampFunction(9), 3));
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new MappedOperator(mapped, new StampFunction(10), 5));
        // Joins the output of the third mapped step with this model's subscriptions stream before
        // the peek and the last mapping step.
        ActivityObservable joined = ActivityObservable.join(
                com.bumptech.glide.d_2.p(new MappedOperator(filtered, new StampFunction(11), 5)), subscriptions);
        ActivityObservable watched = com.bumptech.glide.d_2.p(new PeekOperator(joined, new WaypointEditConsumer(this, 0),
                RxSchedulers.EMPTY_CONSUMER, RxSchedulers.EMPTY_ACTION));
        return com.bumptech.glide.d_2.p(new MappedOperator(watched, new StampFunction(12), 3));
    }


    @Override
    public final FocusState getDefaultState() {
        return new FocusState(false, false);
    }

    @Override
    public void onFinished() {
        runOnFinish();
    }

    /**
     * Public so ToolbarDestinationModel can override it and call it from its own onFinished.
     */
    public void runOnFinish () {
        if (this.onCompleted != null) this.onCompleted.run();
    }
}
