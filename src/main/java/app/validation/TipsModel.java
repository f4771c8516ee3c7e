package app.validation;

import app.tasks.ComponentHolder;
import reactive.ActivityObservable;

/** What the tips screen starts with: the component it saves a picked tip through and the stream of default tips it shows. */
public final class TipsModel {
    public final ComponentHolder holder;
    private final ActivityObservable updates;

    public TipsModel(ComponentHolder holder, ActivityObservable updates) {
        this.holder = holder;
        this.updates = updates;
    }

    /** What the tips screen shows for each default tip: the tip and the choices it offers (the app's presets). */
    public ActivityObservable observe() {
        return updates.map(tip -> new app.ui.model.ExitEvent(events.TipsAction.SHOW_TIPS_INFO, new events.TipsInfo((Double) tip, pricing.TipOptions.VALUES)));
    }

    /** The same stream, as the order stream reads it (the tip it adds to each order). */
    public ActivityObservable updates() {
        return updates;
    }
}
