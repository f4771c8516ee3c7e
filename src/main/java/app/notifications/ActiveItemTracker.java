/*
 * Keeps a set of passenger orders whose trip status counts as active and turns it into an
 * enabled/pending state pushed to the host Processor. onOpen fills the set from the orders already
 * held by the session's HandlerRegistry. It then subscribes three ItemTrackerCallback observers,
 * on the location subject, the exit transition and the enter transition, which add, remove or
 * clear orders. StateListenerAdapter, registered on the processor, feeds the pending flag back in.
 * Every change goes through setState, which calls the host only when a flag actually changes, and
 * onClose undoes the registration and the subscriptions.
 */
package app.notifications;

import app.api.TripState;

import app.collection.ArrayIterator;

import app.delegate.DelegatingHandler;

import app.holder4.MultiTypeWrapper;

import app.messages.HandlerRegistry;

import app.messages.SessionController;

import app.metadata.ProxyHolder;

import app.order2.PassengerOrder;

import app.processor.Processor;

import app.text.TransportTypes;

import app.transition.TransitionListener;

import observers.CallbackObserver;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import w50.l;

public final class ActiveItemTracker implements TransitionListener {

    /**
     * Orders currently counted as active; setState(false, ...) is requested only once this set
     * becomes empty, so a single active order keeps the tracker enabled.
     */
    public final HashSet activeItems;
    /**
     * Receives the three observers created in onOpen so that onClose can end them together with
     * one d() call.
     */
    public final a60.d_2 disposables;
    public boolean enabled;
    public DelegatingHandler session;
    public boolean pending;
    public final StateListenerAdapter listener;
    public Processor host;

    public ActiveItemTracker() {
        this.activeItems = new HashSet();
        this.disposables = new a60.d_2(1);
        this.enabled = false;
        this.listener = new StateListenerAdapter(this);
    }

    @Override
    public final void onOpen(Processor processor) {

        // session and host must be set before trackItem runs below, because filling the set can
        // call setState, which dereferences host.
        session = processor.appComponent.tripRepository.delegatingHandler();
        host = processor;
        processor.registerListener(this.listener);

        SessionController sessionController = processor.locationService;

        DelegatingHandler bloko = session;
        Object target = bloko.target;
        ProxyHolder proxy = (ProxyHolder) target;
        MultiTypeWrapper wrapper = (MultiTypeWrapper) proxy.getState();
        HandlerRegistry registry = (HandlerRegistry) wrapper.getState();

        // Fills the set from orders already present, so the state is right before any transition
        // event arrives.
        Iterator all = registry.session.containersA.iterator();

        while (true) {
            ArrayIterator iter = (ArrayIterator) all;
            if (!iter.hasMore) {
                break;
            }
            PassengerOrder order = (PassengerOrder) iter.next();
            trackItem(order);
        }

        l locationSubject = sessionController.locationSubject;

        // Mode 0 clears every tracked order on each location event, mode 1 re-checks the order
        // from the exit transition, and mode 2 drops the order from the enter transition.
        ItemTrackerCallback w1 = new ItemTrackerCallback(this, 0);

        observers.CallbackObserver disposable = new CallbackObserver(w1, b60.f_2.e);
        locationSubject.c(disposable);

        DelegatingHandler session2 = session;
        Object target2 = session2.target;
        ProxyHolder proxy2 = (ProxyHolder) target2;

        l s5 = proxy2.getExitTransition();

        ItemTrackerCallback w2 = new ItemTrackerCallback(this, 1);

        observers.CallbackObserver disposable2 = new CallbackObserver(w2, b60.f_2.e);
        s5.c(disposable2);

        DelegatingHandler session3 = session;
        Object target3 = session3.target;
        ProxyHolder proxy3 = (ProxyHolder) target3;

        l s9 = proxy3.getEnterTransition();

        ItemTrackerCallback w4 = new ItemTrackerCallback(this, 2);

        CallbackObserver disposable4 = new CallbackObserver(w4, b60.f_2.e);
        s9.c(disposable4);

        x50.Disposable[] array = new x50.Disposable[3];
        array[0] = disposable;
        array[1] = disposable2;
        array[2] = disposable4;
        this.disposables.c(array);
    }

    @Override
    public final void onClose(Processor processor) {
        StateListenerAdapter w1 = this.listener;

        Set listeners = processor.attachedListeners;
        listeners.remove(w1);

        a60.d_2 disposables = this.disposables;
        disposables.d();

        // Disabling while host is still set lets setState tell the processor to resume location
        // capture if the tracker was enabled; host is cleared only afterwards.
        boolean pendingState = this.pending;
        setState(false, pendingState);

        Set active = this.activeItems;
        active.clear();

        this.host = null;
    }

    public void trackItem(PassengerOrder order) {

        TripState status = order.getOrderStatus();

        Set active = TransportTypes.ACTIVE_STATUSES;

        boolean contains1 = active.contains(status);

        Set inactive = TransportTypes.INACTIVE_STATUSES;
        boolean contains2 = inactive.contains(status);

        HashSet activeItem = this.activeItems;

        // An order counts as active only if its status is in ACTIVE_STATUSES and not in
        // INACTIVE_STATUSES, so a status listed in both is treated as inactive.
        if (contains1 && !contains2) {

            activeItem.add(order);

            boolean z2 = this.pending;
            // Runs for every active order; repeated calls cost little because setState returns
            // early when nothing changed.
            setState(true, z2);
        } else {

            activeItem.remove(order);
            boolean isEmpty = activeItem.isEmpty();

            if (isEmpty) {
                boolean z2 = this.pending;
                setState(false, z2);
            }
        }
    }

    public void setState(boolean enabled, boolean pending) {

        Processor processor;

        boolean oldState = this.enabled;

        // Example: when the tracker is enabled and not pending, setState(true, false) returns at
        // once. When it is already disabled, setState(false, true) only updates the fields and
        // does not call host, since the resume branch needs oldState to be true.
        if (oldState == enabled && this.pending == pending) {
            return;
        }

        this.enabled = enabled;
        this.pending = pending;

        if (enabled) {

            processor = this.host;
            processor.setSuspended(pending, this);

        } else if (oldState) {

            processor = this.host;
            processor.resumeLocationCapture(this);
        }
    }
}
