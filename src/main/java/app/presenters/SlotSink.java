package app.presenters;

import java.util.function.Consumer;

import app.ui.model.CancellationCommand;

/**
 * What the order-cancel screen does with its streams; kind picks the stream:
 * 0: the order entered a new state: the page title follows it.
 * 1: the order left the tracked states: the screen closes.
 * 2: the cancel reasons loaded: progress hides and the reasons show;
 * 3: the cancel's outcome: a failed cancel says so, a fee to confirm is asked for. A cancel that
 *    went through gives none: the order leaves the tracked states, and 1 closes the screen.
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
            case 3:
                if (value == app.api.TopUpStatus.CONFIRM_FEE_REQUIRED) {
                    screen.emitIntentWithData(CancellationCommand.REQUEST_FEE_CONFIRMATION, screen.cancelReason.fee);
                } else if (value == app.api.TopUpStatus.FAILED || value == app.state4.CancelOutcome.FAILED) {
                    screen.emitIntent(CancellationCommand.SHOW_ORDER_CANCELLATION_FAILED);
                }
                break;
            default:
                break;
        }
    }
}
