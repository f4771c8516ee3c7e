package app.widgets;

import app.events.CardListEvent;
import app.events.CardListEventType;
import session.MeasurementSession;

/** Kind 3: a tap on the card list's action button asks its screen to open the add-card screen. */
public final class CallbackDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((app.core3.FlowScreen) target).actions.onNext(new CardListEvent(CardListEventType.ADD_CARD, null));
        }
    }
}
