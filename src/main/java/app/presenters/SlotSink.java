package app.presenters;

import java.util.function.Consumer;

import app.ui.model.CancellationCommand;

/**
 * What the order-cancel screen does with its streams; kind picks the stream:
 * 0: the order entered a new state: the page title follows it.
 * 1: the order left the tracked states: the screen closes.
 * 2: the cancel reasons loaded: progress hides and the reasons show.
 */
public final class SlotSink implements Consumer<Object> {
    public final OrderCancelPresenter presenter;
    public final int kind;

    public SlotSink(OrderCancelPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        OrderCancelPresenter screen = presenter;
        switch (kind) {
            case 0: {
                // The title says "cancel booking" while the ride is under way.
                screen.emitIntentWithData(CancellationCommand.SET_PAGE_TITLE, screen.order.isInProgress());
                break;
            }
            case 1:
                screen.finish2();
                break;
            case 2:
                screen.emitIntentWithData(CancellationCommand.SHOW_PROGRESS, Boolean.FALSE);
                screen.emitIntentWithData(CancellationCommand.SHOW_ITEMS, value);
                break;
            default:
                break;
        }
    }
}
