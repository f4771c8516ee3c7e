package app.action;

import java.util.function.Consumer;

import app.phone.NotificationsCommand;
import app.screens.NotificationCenterPresenter;

/**
 * A callback of a screen with its target, picked by kind. Kind 21: run after the notification
 * count has loaded hides the notification center's progress (target: the presenter); accept hands
 * the screen's action (target) on to the screen's callbacks when they are present.
 */
public final class ActionConsumer implements Consumer<Object>, Runnable {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21 && target instanceof NotificationCenterPresenter) {
            ((NotificationCenterPresenter) target).emitIntentWithData(NotificationsCommand.SHOW_PROGRESS, Boolean.FALSE);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object callbacks) {
        if (kind == 21 && callbacks instanceof Consumer) {
            ((Consumer<Object>) callbacks).accept(target);
        }
    }
}
