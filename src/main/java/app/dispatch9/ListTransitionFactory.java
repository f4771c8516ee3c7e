/*
 * Builds coupon-activation or top-up controllers on each get call, with kind deciding both the
 * controller class and how the untyped source is cast. Kinds 0, 2 and 3 treat source as a
 * PaymentState, while kind 1 and the default treat it as ready-made TopUpParams. Kind 4 wraps a
 * PaymentState together with the card list from the app component into new TopUpParams. All
 * branches slide TO_BOTTOM.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.screens.TopUpController;

import java.util.function.Supplier;

import app.payment2.PaymentState;
import app.presenters.CouponActivationPresenter;
import app.controller.Controller;
import app.transition.TransitionType;

public final class ListTransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    /**
     * Held as Object so one factory class can carry either payload. A source whose class does not
     * match what kind expects fails with ClassCastException inside get, not at construction.
     */
    public final Object source;

    public ListTransitionFactory(TransitionHost host, Object source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        Controller controller;
        switch (kind) {
            case 0:
                controller = new CouponActivationPresenter((ComponentHolder) host.holder, (PaymentState) source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 1:
                controller = new TopUpController((ComponentHolder) host.holder, (params.TopUpParams) source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 2:
                controller = new CouponActivationPresenter((ComponentHolder) host.holder, (PaymentState) source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 3:
                controller = new CouponActivationPresenter((ComponentHolder) host.holder, (PaymentState) source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            // The card list is read when get runs, not when the factory is built, through a chain
            // of component fields that must all be non-null at that moment.
            case 4:
                // The wallet flow's request (PaymentFlowHandler 15) becomes the top-up screen's parameters.
                controller = new TopUpController((ComponentHolder) host.holder, new params.TopUpParams((PaymentState) source,
                        ((ComponentHolder) host.holder).processor.appComponent.tripRepository.storeComponent.cardFormatter().cards));
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                controller = new TopUpController((ComponentHolder) host.holder, (params.TopUpParams) source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
        }
    }
}
