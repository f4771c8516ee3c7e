/*
 * Builds, on each get call, one stream of PointInfo for the pickup ETA display, using the order
 * store's driver-search state, three injected sources and two flags. State names are mapped to a
 * search-running flag and ORed with driversSource. The pickup state comes from the search node's
 * value and states, or is fixed at kind 1 for instant orders. EtaStateCombiner then picks among
 * these inputs.
 */
package app.eta.state;

import app.order.state.StateNode;
import app.order3.CreateOrderStream;
import app.ui.model.PointInfo;

import functions.Supplier;

import maybeops.MapOperator;

import reactive.ActivityObservable;

import app.streams.Stream2;

public final class EtaStateSupplier implements Supplier {

    public final ActivityObservable etaSource;

    public final CreateOrderStream store;

    public final ActivityObservable driversSource;

    public final boolean instantOrder;

    public final ActivityObservable timeSource;

    public final boolean checkPending;

    public EtaStateSupplier(ActivityObservable etaSource, CreateOrderStream store, ActivityObservable driversSource, boolean instantOrder, ActivityObservable timeSource, boolean checkPending) {
        this.etaSource = etaSource;
        this.store = store;
        this.driversSource = driversSource;
        this.instantOrder = instantOrder;
        this.timeSource = timeSource;
        this.checkPending = checkPending;
    }

    @Override
    public final Object get() {
        CreateOrderStream store = this.store;
        ActivityObservable stateNames = store.driverSearcher.stateStream;

        // Логика переключения состояний.
        EtaStateFunctions driverStates = new EtaStateFunctions(0);
        ActivityObservable driverStateStream = com.bumptech.glide.d_2.p(new MapOperator(stateNames, driverStates, 3));
        EtaStateFunctions calculateDriverAppearingState = new EtaStateFunctions(1);
        ActivityObservable eta= ActivityObservable.combineLatest(driverStateStream, this.driversSource, calculateDriverAppearingState::apply);

        ActivityObservable driver;
        if (this.instantOrder) {
            // Constant kind 1, since EtaStateCombiner returns kind 1 for instant orders before
            // reading this value, unless etaSource is true.
            driver = ActivityObservable.just(new PointInfo(1, null));
        } else {
            StateNode node = store.driverSearcher;
            EtaStateFunctions getPickupState = new EtaStateFunctions(2);
            driver = ActivityObservable.combineLatest(node.valueStream, node.stateStream, getPickupState::apply);
        }
        // checkPending lands in the combiner's instant field and instantOrder in hasDrivers;
        // either one being true yields kind 1 unless etaSource is true.
        EtaStateCombiner combiner = new EtaStateCombiner(this.checkPending, this.instantOrder);
        return ActivityObservable.combineLatest4(this.etaSource, eta, driver, this.timeSource,
                values -> combiner.combine(values[0], values[1], values[2], values[3]));
    }
}
