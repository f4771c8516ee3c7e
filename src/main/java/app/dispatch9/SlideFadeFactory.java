/*
 * Builds a list-backed screen from the items on each get call, choosing among payment methods,
 * top-up methods and notifications by kind. Payment-method screens slide TO_BOTTOM and take a
 * boolean that is true for every kind except 8. Top-up methods fade in and notifications enter
 * LEFT_TO_RIGHT. TransitionHost.observeItems creates this factory with kind 5 and passes it to the
 * observable factory as the screen supplier.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.screens.NotificationsPresenter;
import app.screens.TopUpMethodsPresenter;

import java.util.List;
import java.util.function.Supplier;

import app.callbacks.BaseHost;
import app.controller.Controller;
import app.presenters.PaymentMethodsPresenter;
import app.transition.TransitionType;

public final class SlideFadeFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    /**
     * The same list reference goes to whichever presenter get builds; this class neither reads nor
     * copies it.
     */
    public final List items;

    public SlideFadeFactory(TransitionHost host, List items, int kind) {
        this.kind = kind;
        this.host = host;
        this.items = items;
    }

    @Override
    public final Object get() {
        Controller controller;
        switch (kind) {
            case 0:
                BaseHost host = this.host;
                // Kinds 0, 1, 3 and the default call getClass, which throws NullPointerException
                // on a null host before the cast. Kinds 2 and 4 through 8 reach host.holder
                // directly and fail on the same null when they dereference it.
                host.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host.holder, this.items, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 1:
                BaseHost host2 = this.host;
                host2.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host2.holder, this.items, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 2:
                controller = new TopUpMethodsPresenter((ComponentHolder) this.host.holder, this.items);
                // Top-up method screens, kinds 2, 4 and 7, fade in rather than slide.
                controller.layoutDirection = TransitionType.FADE;
                return controller;
            case 3:
                BaseHost host3 = this.host;
                host3.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host3.holder, this.items, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 4:
                controller = new TopUpMethodsPresenter((ComponentHolder) this.host.holder, this.items);
                controller.layoutDirection = TransitionType.FADE;
                return controller;
            case 5:
                controller = new PaymentMethodsPresenter((ComponentHolder) this.host.holder, this.items, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 6:
                controller = new NotificationsPresenter((ComponentHolder) this.host.holder, this.items);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 7:
                controller = new TopUpMethodsPresenter((ComponentHolder) this.host.holder, this.items);
                controller.layoutDirection = TransitionType.FADE;
                return controller;
            case 8:
                // Kind 8 is the only payment-method branch that passes false.
                controller = new PaymentMethodsPresenter((ComponentHolder) this.host.holder, this.items, false);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                BaseHost host4 = this.host;
                host4.getClass();
                controller = new PaymentMethodsPresenter((ComponentHolder) host4.holder, this.items, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
        }
    }
}
