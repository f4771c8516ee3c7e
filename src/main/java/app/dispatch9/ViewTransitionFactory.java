/*
 * Builds a presenter for a CreateOrderStream on each get call. Kind 0 gives a DetailsPresenter,
 * kind 2 a StopsPresenter, and kind 1 or any other kind a SelectPaymentMethodPresenter that fades
 * in. Only the payment-method branches set layoutDirection; the details and stops screens keep the
 * presenter's own value.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.presenters.DetailsPresenter;
import app.presenters.StopsPresenter;

import app.payment.select.SelectPaymentMethodPresenter;
import app.order3.CreateOrderStream;
import app.controller.Controller;
import app.transition.TransitionType;

public final class ViewTransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final CreateOrderStream source;

    public ViewTransitionFactory(TransitionHost host, CreateOrderStream source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Typed as Object rather than Controller, so the fading branches cast before they set the
        // direction.
        Object obj;
        switch (kind) {
            case 0:
                return new DetailsPresenter((ComponentHolder) host.holder, source);
            case 1:
                obj = new SelectPaymentMethodPresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.FADE;
                return obj;
            case 2:
                return new StopsPresenter((ComponentHolder) host.holder, source);
            default:
                obj = new SelectPaymentMethodPresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.FADE;
                return obj;
        }
    }
}
