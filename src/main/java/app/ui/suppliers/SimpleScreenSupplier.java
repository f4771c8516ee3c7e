/*
 * Supplies argument-free screens built only from the host's component holder, with one new
 * controller per get call.
 */
package app.ui.suppliers;

import app.tasks.ComponentHolder;

import app.screens.EventFactory;
import app.screens.NotificationCenterPresenter;
import app.screens.VerificationCodePresenter;
import app.screens.MenuPresenter;

import java.util.function.Supplier;

import app.callbacks.BaseHost;

import app.controller.Controller;
import app.transition.TransitionType;

public final class SimpleScreenSupplier implements Supplier {

    /**
     * 0 gives the notification center, 1 the verification code screen, 2 the menu in mode 1, and
     * any other value the menu in mode 0.
     */
    public final int kind;
    public final BaseHost component;

    public SimpleScreenSupplier(BaseHost dynamicScreen, int i) {
        this.kind = i;
        this.component = dynamicScreen;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Controller controller = new NotificationCenterPresenter((ComponentHolder) this.component.holder);
                // The notification center also gets an EventFactory as its argument factory before
                // sliding in left to right.
                controller.argumentFactory = new EventFactory(7);
                controller.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller;
            case 1:
                Controller controller2 = new VerificationCodePresenter((ComponentHolder) this.component.holder);
                controller2.layoutDirection = TransitionType.TO_BOTTOM;
                return controller2;
            case 2:
                Controller controller3 = new MenuPresenter((ComponentHolder) this.component.holder, 1);
                controller3.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller3;
            // Unlike mode 1, this menu keeps the layout direction its constructor sets.
            default:
                return new MenuPresenter((ComponentHolder) this.component.holder, 0);
        }
    }
}
