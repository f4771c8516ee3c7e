package app.transport;

import java.util.function.Function;

import timing.TimingConfig;

/**
 * The timestamp source that a timing estimate's mode gives its single- or multi-mode tracker
 * (LocationPermissionHelper's TimingConfig constructor, kind 9). A mode tells only its kind, no
 * time of its own, so asked for the timestamp at a time it gives none (null), which the trackers
 * read as no timestamp.
 */
public final class ModeCallback implements Function<Object, Object> {
    public final TimingConfig.Mode mode;
    public final int kind;

    public ModeCallback(TimingConfig.Mode mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public Object apply(Object time) {
        return null;
    }
}
