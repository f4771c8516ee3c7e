package app.action;

import java.util.function.Consumer;

import app.loading.LoadingIndicator;

/**
 * A step callback that drives a screen's loading progress, chosen by kind: 25 the load failed,
 * so the progress is taken down (the error itself goes on to the screen's error handling).
 */
public final class ProgressFunction implements Consumer<Object> {
    public final LoadingIndicator indicator;
    public final int kind;

    public ProgressFunction(LoadingIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 25) {
            indicator.hide();
        }
    }
}
