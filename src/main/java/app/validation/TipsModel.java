package app.validation;

import app.tasks.ComponentHolder;
import reactive.ActivityObservable;

/** What the tips screen starts with: the component it reads its services from and the stream of tip states it shows. */
public final class TipsModel {
    public final ComponentHolder holder;
    private final ActivityObservable updates;

    public TipsModel(ComponentHolder holder, ActivityObservable updates) {
        this.holder = holder;
        this.updates = updates;
    }

    public ActivityObservable observe() {
        return updates;
    }

    /** The same stream, as the order stream reads it (the tip it adds to each order). */
    public ActivityObservable updates() {
        return updates;
    }
}
