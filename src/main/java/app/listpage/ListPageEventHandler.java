package app.listpage;

import java.util.function.Consumer;

import bottomsheet.ActivityPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the events of a list page's content (kind 1: the list page screen) and hands them to the
 * screen: an event that acts on the screen's controller is sent to it on the UI thread.
 */
public final class ListPageEventHandler implements Function1<Object, Unit> {
    public final ActivityPresenter screen;
    public final int kind;

    public ListPageEventHandler(ActivityPresenter screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object event) {
        if (event instanceof Consumer) {
            screen.sendEvent((Consumer) event);
        }
        return Unit.INSTANCE;
    }
}
