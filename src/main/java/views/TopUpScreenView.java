package views;

import action.ActionPayload;
import app.transition.ScreenView;
import events.EventBus;

/** The view side of the wallet top-up screen: the screen's events are published on the event bus. */
public final class TopUpScreenView implements ScreenView {
    public final EventBus eventBus;

    public TopUpScreenView(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onScreenEvent(ActionPayload screenEvent) {
        if (eventBus != null) {
            eventBus.publish(screenEvent);
        }
    }
}
