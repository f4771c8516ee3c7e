/*
 * Action that makes a presenter emit a state picked by kind: 0 emits null, and any other kind
 * emits STATE_REGION_INFO_REQUESTING.
 */
package app.state2;

import app.order.state.TimestampsStateNode;

public final class PresenterStateTask implements functions.Action {
    public final int kind;
    public final TimestampsStateNode presenter;

    public PresenterStateTask(TimestampsStateNode presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                presenter.emitState(null);
                return;
            // Every kind except 0, including negative values, lands here.
            default:
                presenter.emitState("STATE_REGION_INFO_REQUESTING");
                return;
        }
    }
}
