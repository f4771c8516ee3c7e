package wrappers;

/** An outcome together with the resources and settings to show it with (kind 0: an error outcome). */
public final class OutcomeWrapper {
    public final Object resources;
    public final Object settings;
    public final Object outcome;
    public final int kind;

    public OutcomeWrapper(Object resources, Object settings, Object outcome, int kind) {
        this.resources = resources;
        this.settings = settings;
        this.outcome = outcome;
        this.kind = kind;
    }
}
