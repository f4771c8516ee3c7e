package app.customer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1: the trip card's map is ready, so the cover over it fades away. */
public final class ReadyAction implements Function0<Unit> {
    public final TripCardViewHolder holder;
    public final int kind;

    public ReadyAction(TripCardViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        holder.getFadeAnimator().start();
        return Unit.INSTANCE;
    }
}
