/*
 * Turns app-update screen events into named callbacks on the controller, with the variant picked
 * by the int passed to the constructor. onEvent acts only when type is 0: it casts the event to
 * AppUpdateEvent and dispatches on its kind, reporting back and availability events and, for a
 * button press, reporting the UpdateResult, showing progress and finishing the screen in that
 * order. createController builds the same FormPresenter for every type, from the module config's
 * network client and task executor plus this controller's order context. Every type uses a
 * right-to-left transition, and setupViews does nothing for any type.
 */
package app.screens;

import app.controller.ViewController;

import app.options.FormPresenter;

import app.phone.OperationsCommand;

import app.tasks.ComponentHolder;

import app.transition.TransitionType;

import app.update.UpdateResult;

import app.action.ActionEvent;
import action.ActionPayload;

import reactive.Clock;

import screenevents.AppUpdateEvent;
import screenevents.AppUpdateKind;

import session.MeasurementSession;

public final class AppUpdatePresenter extends ViewController {
    /**
     * Selects the variant. Any value other than 0 makes onEvent return without acting, and it has
     * no effect on the other overrides.
     */
    public final int type;

    public AppUpdatePresenter(ComponentHolder componentHolder, int i) {
        super(componentHolder);
        this.type = i;
    }

    private void noOpFirst() {
    }

    private void noOpSecond() {
    }

    @Override
    public void onEvent(ActionEvent actionEvent) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if an event of another class reaches a type-0
                // presenter.
                ActionPayload event = (AppUpdateEvent) actionEvent;
                Enum kind = event.kind;
                Object payload = event.payload;
                // Dispatch is by ordinal, so reordering AppUpdateKind changes behaviour: 0 is
                // back, 1 is the button with an UpdateResult payload, and 2 is availability with a
                // Boolean payload. Any further kind is ignored.
                switch (((AppUpdateKind) kind).ordinal()) {
                    case 0:
                        checkCallback(true, "backClicked");
                        return;
                    case 1:
                        checkCallback(true, "buttonClicked", (UpdateResult) payload);
                        // Progress is shown before finish2, so the progress intent goes out while
                        // the screen is still active.
                        emitIntentWithData(OperationsCommand.SHOW_PROGRESS, Boolean.TRUE);
                        finish2();
                        return;
                    case 2:
                        // The payload must be a Boolean for kind 2, otherwise the cast throws.
                        checkCallback(false, "showAppUpdateAvailable", (Boolean) payload);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    @Override
    public final MeasurementSession createController() {
        switch (this.type) {
            case 0: {
                // This branch and the default branch are identical, so the type has no effect on
                // the controller that is built.
                Clock clock = host.appComponent.orderStateStore.moduleConfig.getTaskExecutor();
                return new FormPresenter(host.appComponent.orderStateStore.moduleConfig.getNetworkClient(), clock, this.orderContext);
            }
            default: {
                Clock clock = host.appComponent.orderStateStore.moduleConfig.getTaskExecutor();
                return new FormPresenter(host.appComponent.orderStateStore.moduleConfig.getNetworkClient(), clock, this.orderContext);
            }
        }
    }

    @Override
    public final TransitionType getLayoutDirection() {
        switch (this.type) {
            case 0:
                return TransitionType.RIGHT_TO_LEFT;
            default:
                return TransitionType.RIGHT_TO_LEFT;
        }
    }

    @Override
    public final void setupViews() {
        switch (this.type) {
            case 0:
            default:
        }
    }
}
