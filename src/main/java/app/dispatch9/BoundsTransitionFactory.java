/*
 * Supplies a new WaypointPickerPresenter, built from the host's component holder, the order stream
 * and the duration, on every get call, with its layout direction set to TO_BOTTOM.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.presenters.WaypointPickerPresenter;

import app.order3.CreateOrderStream;
import app.controller.Controller;
import app.transition.TransitionType;

public final class BoundsTransitionFactory implements Supplier {
    public final TransitionHost host;
    public final CreateOrderStream source;
    public final int duration;

    public BoundsTransitionFactory(TransitionHost host, CreateOrderStream source, int duration) {
        this.host = host;
        this.source = source;
        this.duration = duration;
    }

    @Override
    public final Object get() {
        // The holder is cast to ComponentHolder, so a host holding any other type fails here with
        // a ClassCastException.
        Controller controller = new WaypointPickerPresenter((ComponentHolder) host.holder, source, duration);
        controller.layoutDirection = TransitionType.TO_BOTTOM;
        return controller;
    }
}
