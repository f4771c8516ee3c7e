/*
 * Supplies a payment code screen controller built from the stored title, location and source
 * Single. The kind picks the payment handler, and both kinds slide up with TO_BOTTOM.
 */
package app.ui.suppliers;

import app.tasks.ComponentHolder;

import app.screens.PaymentCodePresenter;

import java.util.function.Supplier;

import app.api.Handler2;

import app.message.Address2;

import app.dispatch9.TransitionHost;

import app.callbacks.BaseHost;

import reactive.Single;

import app.controller.Controller;
import app.transition.TransitionType;

public final class PixPaymentSupplier implements Supplier {

    /**
     * Zero selects Handler2.BY_PIX; every other value, negative included, selects
     * Handler2.BY_FAWRY.
     */
    public final int kind;
    /**
     * Declared as BaseHost but always assigned from the TransitionHost constructor argument; its
     * holder is the component handed to the presenter.
     */
    public final BaseHost component;
    public final String title;
    public final Address2 location;
    public final Single source;

    public PixPaymentSupplier(TransitionHost transitionHost, String str, Address2 address2, Single single, int i) {
        this.kind = i;
        this.component = transitionHost;
        this.title = str;
        this.location = address2;
        this.source = single;
    }

    @Override
    public final Object get() {
        // A new presenter is built on each call, so repeated gets never share one instance.
        switch (this.kind) {
            case 0:
                Controller controller = new PaymentCodePresenter((ComponentHolder) this.component.holder, this.title, this.location, this.source, Handler2.BY_PIX);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                Controller controller2 = new PaymentCodePresenter((ComponentHolder) this.component.holder, this.title, this.location, this.source, Handler2.BY_FAWRY);
                controller2.layoutDirection = TransitionType.TO_BOTTOM;
                return controller2;
        }
    }
}
