// Kind branches of EnterExitFactory that no live code constructs; kept verbatim, out of the build
// (kind 11: the only EnterExitFactory(x, y, 11) is in SosPaymentPresenter, which nothing constructs, README;
// OrderActionFactory passes only kinds 2 and 8 through).
package app.dispatch9;

import app.tasks.ComponentHolder;

import app.order2.PassengerOrder;
import app.presenters.TripCompletePresenter;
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
            case 11:
                controller = new TripCompletePresenter((ComponentHolder) host.holder, source);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
        }
        return null;
    }
}
