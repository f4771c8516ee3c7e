/*
 * Drives editing of the pickup waypoint, which always sits at index 0 of the store. subscribe
 * attaches two observers to the store's feeds. The first gets a boolean that is true when the
 * mapped driver-state value is true and the search feed reports no search; the second gets each
 * driver state that passes the distinctBy step. Both observers are handed to the aggregator.
 * isSelected is set from the combined stream and hasLoaded from onFinished. onComplete runs once
 * both are true and the model is available, from whichever path comes last, but only when
 * onPickupFinished is null.
 */
package app.pickup2;

import app.editing.BaseEditModel;
import app.functions.StampFunction;
import app.handlers.SetMultiHandler;
import app.order.DriverStateFunction;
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
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;

import java.util.function.Consumer;

public final class PickupEditModel extends BaseEditModel {
    /**
     * Joined into the stream that transformStream builds.
     */
    public final Stream2 subscriptions = new Stream2();
    /**
     * When non-null it wins in PickupEventHandler case 0: it runs on every combined value, and
     * onComplete is then not run from that path.
     */
    public final Runnable onPickupFinished;
    public final Runnable onComplete;
    /**
     * Written by PickupEventHandler case 0 from the combined availability value.
     */
    public boolean isSelected;
    /**
     * Set when onFinished runs and never reset in this class.
     */
    public boolean hasLoaded;

    public PickupEditModel(Consumer consumer, CreateOrderStream store,
                           Runnable onPickupFinished, Runnable onComplete) {
        super(consumer, store);
        this.onPickupFinished = onPickupFinished;
        this.onComplete = onComplete;
    }

    @Override
    public final void subscribe() {
        var store = (CreateOrderStream) orderStream;
        ActivityObservable events = store.tripFeed;
        // Maps each trip event through DriverStateFunction, then applies distinctBy keyed on the
        // value itself before the two handler steps.
        ActivityObservable driverStates = com.bumptech.glide.d_2.p(new MappedOperator(events, new DriverStateFunction(store, 1), 3))
                .distinctBy(RxSchedulers.IDENTITY);
        ActivityObservable changedStates = com.bumptech.glide.d_2.p(new MappedOperator(driverStates, new SetMultiHandler(23), 5));
        ActivityObservable subscribers = com.bumptech.glide.d_2.p(new MappedOperator(changedStates, new SetMultiHandler(24), 3))
                .distinctBy(RxSchedulers.IDENTITY);
        ActivityObservable searchEvents = com.bumptech.glide.d_2.p(
                new MappedOperator(store.searchFeed.valueStream, new StampFunction(21), 3));
        // Starting the search side with FALSE gives it a value before any search event arrives.
        // Example: available true with searching false gives true, and available true with
        // searching true gives false.
        ActivityObservable combined = ActivityObservable.combine(
                                subscribers,
                                ActivityObservable.concat(ActivityObservable.just(Boolean.FALSE), searchEvents),
                                // A driver is available and no search is going on.
                                (available, searching) -> (Boolean) available && !(Boolean) searching);
        var addressSubscriber = new CallbackObserver(new PickupEventHandler(this, 0), RxSchedulers.ERROR_HANDLER);
        combined.subscribe(addressSubscriber);
        // Builds the same driver-state mapping again from tripFeed as a separate chain, which
        // feeds the service-availability handler (selector 1).
        ActivityObservable driverEvents = com.bumptech.glide.d_2.p(
                        new MappedOperator(store.tripFeed, new DriverStateFunction(store, 1), 3))
                .distinctBy(RxSchedulers.IDENTITY);
        var driverSubscriber = new CallbackObserver(new PickupEventHandler(this, 1), RxSchedulers.ERROR_HANDLER);
        driverEvents.subscribe(driverSubscriber);
        ((AggregatorImpl) aggregator).subscribeAll(new Disposable[]{addressSubscriber, driverSubscriber});
    }

    @Override
    public final ActivityObservable applyPickupTransform(ActivityObservable stream) {
        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedOperator(stream, new StampFunction(18), 3));
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new MappedOperator(mapped, new StampFunction(19), 5));
        ActivityObservable remapped = com.bumptech.glide.d_2.p(new MappedOperator(filtered, new StampFunction(20), 3));
        return com.bumptech.glide.d_2.p(new PeekOperator(remapped, new PickupEventHandler(this, 3),
                RxSchedulers.EMPTY_CONSUMER, RxSchedulers.EMPTY_ACTION));
    }

    @Override
    public final int getIndex() {
        // The pickup is always slot 0, which matches the get(0) and replace(0, ...) calls in
        // PickupEventHandler.
        return 0;
    }

    @Override
    public final OrderScreenCommand getActionType() {
        return OrderScreenCommand.SET_PICKUP_VALUE;
    }

    @Override
    public final FocusState getToolbarState() {
        return new FocusState(false, false);
    }

    @Override
    public final ActivityObservable transformStream(ActivityObservable stream) {
        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedOperator(stream, new StampFunction(13), 3));
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new MappedOperator(mapped, new StampFunction(15), 5));
        ActivityObservable joined = ActivityObservable.join(
                com.bumptech.glide.d_2.p(new MappedOperator(filtered, new StampFunction(16), 5)), this.subscriptions);
        ActivityObservable watched = com.bumptech.glide.d_2.p(new PeekOperator(joined, new PickupEventHandler(this, 2),
                RxSchedulers.EMPTY_CONSUMER, RxSchedulers.EMPTY_ACTION));
        return com.bumptech.glide.d_2.p(new MappedOperator(watched, new StampFunction(17), 3));
    }

    @Override
    public final FocusState getDefaultState() {
        // Both flags start true, the opposite of DestinationEditModel's default.
        return new FocusState(true, true);
    }

    @Override
    public final void onFinished() {
        // Set before the check so that a later combined value in PickupEventHandler case 0 can
        // still run onComplete. Example: if isSelected is false here, nothing runs now; when case
        // 0 later receives true and onPickupFinished is null, onComplete runs there.
        hasLoaded = true;
        Runnable onComplete = this.onComplete;
        if (onComplete != null && isSelected && this.isAvailable()) {
            onComplete.run();
        }
    }

}
