/*
 * Builds one of three account-edit presenters or a payment presenter for an Address2, picked by
 * kind, on each get call. The three AccountEditPresenter classes share a simple name but live in
 * different packages, so the qualified names in get decide which one is built; each of them slides
 * TO_BOTTOM.
 */
package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.presenters.PaymentPresenter;

import app.message.Address2;
import app.account.edit.AccountEditPresenter;
import app.controller.Controller;
import app.transition.TransitionType;

public final class ExitTransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final Address2 source;

    public ExitTransitionFactory(TransitionHost host, Address2 source, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Typed as Object because the branches build unrelated presenter classes; each one is cast
        // to Controller before its direction is set.
        Object obj;
        switch (kind) {
            case 0:
                obj = new pix.accountedit.AccountEditPresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.TO_BOTTOM;
                return obj;
            case 1:
                // Kind 1 returns the payment presenter with no layoutDirection set.
                return new PaymentPresenter((ComponentHolder) host.holder, source);
            case 2:
                obj = new AccountEditPresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.TO_BOTTOM;
                return obj;
            default:
                obj = new account.phone.presenter.AccountEditPresenter((ComponentHolder) host.holder, source);
                ((Controller) obj).layoutDirection = TransitionType.TO_BOTTOM;
                return obj;
        }
    }
}
