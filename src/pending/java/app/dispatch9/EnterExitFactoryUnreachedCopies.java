// Kind branches of EnterExitFactory that no live code constructs; kept verbatim, out of the build.
// Kind 9: nothing constructs EnterExitFactory with kind 9 (MapPresenter 0, OrderResultHandler 5,
// OrderActionFactory 2/8, SosPaymentPresenter/TripCompletePresenter 1/3/4/11); it opens the
// left-out app/presenters/PaymentPresenter (README).
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.order2.PassengerOrder;
import app.presenters.PaymentPresenter;
import app.controller.Controller;
import app.transition.TransitionType;

public final class EnterExitFactoryUnreachedCopies {
    public final int kind;
    public final TransitionHost host;
    public final PassengerOrder source;

    public EnterExitFactoryUnreachedCopies(TransitionHost host, PassengerOrder source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    public final Object get() {
        Controller controller;
        switch (kind) {
            case 9:
                controller = new PaymentPresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
        }
        return null;
    }
}
