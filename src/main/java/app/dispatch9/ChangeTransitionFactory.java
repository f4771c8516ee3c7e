/*
 * Builds a PaymentMethodsPresenter for a ChangeInfo on each get call, with kind choosing the
 * presenter's boolean flag and whether a transition is set. Kind 0 passes true and kind 1 passes
 * false, both sliding TO_BOTTOM. Any other kind passes false and leaves layoutDirection as the
 * presenter's constructor set it.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.callbacks.BaseHost;
import app.controller.Controller;
import app.presenters.PaymentMethodsPresenter;
import app.transition.TransitionType;
import app.change.ChangeInfo;

public final class ChangeTransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final ChangeInfo source;

    public ChangeTransitionFactory(TransitionHost host, ChangeInfo source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        Controller controller;
        switch (kind) {
            case 0:
                BaseHost host = this.host;
                // getClass throws NullPointerException when the host field is null, so a missing
                // host fails before the presenter is built.
                host.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host.holder, this.source, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 1:
                BaseHost host2 = this.host;
                host2.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host2.holder, this.source, false);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                BaseHost host3 = this.host;
                host3.getClass();
                // Unlike kind 1, which passes the same flag, this branch returns without setting
                // layoutDirection.
                return new PaymentMethodsPresenter((ComponentHolder) host3.holder, this.source, false);
        }
    }
}
