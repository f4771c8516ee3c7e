package app.tracking;

import java.util.function.BiFunction;

import app.event.ReferralEvent;
import app.ui.model.ExitEvent;

/**
 * Turns a bound user action and its value into the screen event the presenter handles, chosen by
 * kind: 14 a referral event; 20 a code search event (CountryCodePresenter's); 12 (profile form
 * actions) and the others a plain action event.
 */
public final class EventMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object data) {
        if (kind == 14) {
            return new ReferralEvent((Enum) action, data);
        }
        if (kind == 20) {
            return new app.events.CountryCodeEvent((Enum) action, data);
        }
        return new ExitEvent((Enum) action, data);
    }
}
