package app.order.status;

import java.util.function.Consumer;

import app.controller.Controller;
import app.ui.model.TripScreenCommand;
import functions.Action;

/**
 * Ends a step of the trip screen, by kind: 0 when a tip update has finished (the processing
 * progress shown for it is hidden); 2 (a share link seen on its way) and 3 (a dialog closed) keep
 * what they were shown and change nothing on the screen.
 */
public final class TripCompletion implements Action, Consumer<Object> {
    public final Object screen;
    public final int kind;
    /** The last value seen (kind 2). */
    public Object last;

    public TripCompletion(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Controller) screen).emitIntentWithData(TripScreenCommand.SHOW_PROCESSING_PROGRESS, Boolean.FALSE);
        }
    }

    @Override
    public void accept(Object value) {
        last = value;
        run();
    }
}
