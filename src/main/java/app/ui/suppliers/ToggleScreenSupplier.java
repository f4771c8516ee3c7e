/*
 * Supplies a notifications presenter for the stored item, with the kind choosing both the boolean
 * flag and the transition.
 */
package app.ui.suppliers;

import app.tasks.ComponentHolder;

import app.screens.NotificationsPresenter;

import java.util.function.Supplier;

import app.callbacks.BaseHost;

import app.controller.Controller;
import app.transition.TransitionType;

import app.model.NotificationItem;

public final class ToggleScreenSupplier implements Supplier {

    /**
     * Zero gives flag true with TO_BOTTOM; any other value gives flag false with LEFT_TO_RIGHT.
     */
    public final int kind;
    public final BaseHost component;
    public final NotificationItem argument;

    public ToggleScreenSupplier(BaseHost dynamicScreen, NotificationItem toggleArgument, int i) {
        this.kind = i;
        this.component = dynamicScreen;
        this.argument = toggleArgument;
    }

    @Override
    public final Object get() {
        // A new presenter is created on every call, and the same NotificationItem instance is
        // passed each time.
        switch (this.kind) {
            case 0:
                Controller controller = new NotificationsPresenter((ComponentHolder) this.component.holder, this.argument, true);
                controller.layoutDirection = TransitionType.TO_BOTTOM;
                return controller;
            default:
                Controller controller2 = new NotificationsPresenter((ComponentHolder) this.component.holder, this.argument, false);
                controller2.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return controller2;
        }
    }
}
