package app.presenters;

import java.util.function.Function;

import app.ui.model.CancellationCommand;
import functions.Action;
import reactive.Single;

/**
 * Steps of the order-cancel screen's requests, by kind: 0 (the server's cancellation options for
 * the order, asked by its trip address) takes the progress away and hands the options on (to
 * OrderCancelHandler 2, which lists their reasons), 1 (the reload on retry) hands the loaded value
 * on; 2 runs when the cancel request ends, in any way, and takes the progress away.
 */
public final class SlotMapper implements Function<Object, Object>, Action {
    public final OrderCancelPresenter presenter;
    public final int kind;

    public SlotMapper(OrderCancelPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            presenter.emitIntentWithData(CancellationCommand.SHOW_PROGRESS, Boolean.FALSE);
        }
        return Single.just(value);
    }

    @Override
    public void run() {
        if (kind == 2) {
            presenter.emitIntentWithData(CancellationCommand.SHOW_PROGRESS, Boolean.FALSE);
        }
    }
}
