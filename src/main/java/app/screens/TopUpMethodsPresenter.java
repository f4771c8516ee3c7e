/*
 * Shows a fixed list of top-up methods and closes once the user picks one or dismisses the screen.
 * The chosen Provider stays in selectedFlow; it is null when the screen was dismissed.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionEvent;
import action.ActionPayload;
import app.api.Provider;
import app.callbacks.SessionCallback;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.events.TopUpMethodsEvent;
import app.events.TopUpMethodsEventType;
import app.phone.TopUpMethodsCommand;
import app.tasks.ComponentHolder;
import app.topup.TopUpMethodsView;
import session.MeasurementSession;

public final class TopUpMethodsPresenter extends ActivityBaseController {
    public Provider selectedFlow;
    public final ArrayList topUpMethods;

    public TopUpMethodsPresenter(ComponentHolder componentHolder, List list) {
        super(componentHolder);
        this.argumentFactory = new EventFactory(11);
        // The list is copied, so later changes to the caller's list do not affect the methods
        // shown. A null list throws here.
        this.topUpMethods = new ArrayList<>(list);
    }

    @Override
    public final MeasurementSession createController() {
        // Screen type 12 gets its title from the current strings, and item clicks go to
        // SessionCallback 6 on the same session.
        MeasurementSession session = new FlowScreen(this.createActor(), 12);
        TopUpMethodsView view = (TopUpMethodsView) session.view;
        view.title.setText(session.strings.current().topUpMethodsTitle());
        view.methodsList.setOnItemClick(new SessionCallback(session, 6));
        return session;
    }

    @Override
    public final void setupViews() {
        // getClass only forces a NullPointerException when orderStateStore is null; nothing else
        // is prepared.
        host.appComponent.orderStateStore.getClass();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        ArrayList methods = this.topUpMethods;
        this.emitIntentWithData(TopUpMethodsCommand.SHOW_TOP_UP_METHODS, methods);
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        ActionPayload event = (TopUpMethodsEvent) payload;
        switch (((TopUpMethodsEventType) event.type).ordinal()) {
            case 1: {
                this.selectedFlow = (Provider) event.payload;
                // falls through to close the screen
            }
            // Closing without a pick leaves selectedFlow unchanged.
            case 0: {
                this.finish2();
            }
        }
    }
}
