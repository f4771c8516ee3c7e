/*
 * Supplies one of three account edit presenters, each from a different package but built from the
 * same host holder and address, with every kind sliding up TO_BOTTOM.
 */
package app.ui.suppliers;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.account.edit.AccountEditPresenter;

import app.message.Address2;

import app.dispatch9.TransitionHost;

import app.callbacks.BaseHost;

import app.controller.Controller;
import app.transition.TransitionType;

public final class ProviderSupplier implements Supplier {

    /**
     * Zero picks the app.account.edit presenter, one the pix.accountedit presenter, and any other
     * value the account.phone.presenter one.
     */
    public final int kind;
    public final BaseHost component;
    public final Address2 location;

    public ProviderSupplier(TransitionHost transitionHost, Address2 address2, int i) {
        this.kind = i;
        this.component = transitionHost;
        this.location = address2;
    }

    @Override
    public final Object get() {
        // Each call constructs a new presenter, and the address is passed as stored with no null
        // check here.
        switch (this.kind) {
            case 0:
                Controller controller = new AccountEditPresenter((ComponentHolder) this.component.holder, this.location);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            case 1:
                Controller controller2 = new pix.accountedit.AccountEditPresenter((ComponentHolder) this.component.holder, this.location);
                controller2.layoutDirection = TransitionType.TO_BOTTOM;
                return controller2;
            default:
                Controller controller3 = new account.phone.presenter.AccountEditPresenter((ComponentHolder) this.component.holder, this.location);
                controller3.layoutDirection = TransitionType.TO_BOTTOM;
                return controller3;
        }
    }
}
