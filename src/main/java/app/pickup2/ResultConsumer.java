/*
 * Passes each CouponEvent to the waypoint presenter's emitAction. The presenter creates one
 * instance per flow mode, with kinds 0 to 3, as the handler of the edit model it builds.
 */
package app.pickup2;

import app.ui.model.CouponEvent;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer<CouponEvent> {
    public final int kind;
    public final WaypointEditPresenter presenter;

    public ResultConsumer(WaypointEditPresenter waypointEditPresenter, int kind) {
        this.kind = kind;
        this.presenter = waypointEditPresenter;
    }

    @Override // java.util.function.Consumer
    public final void accept(CouponEvent couponEvent) {
        // Every branch makes the same call, so kind only tells the instances apart and does not
        // change what happens.
        switch (this.kind) {
            case 0:
                this.presenter.emitAction(couponEvent);
                return;
            case 1:
                this.presenter.emitAction(couponEvent);
                return;
            case 2:
                this.presenter.emitAction(couponEvent);
                return;
            default:
                this.presenter.emitAction(couponEvent);
                return;
        }
    }
}
