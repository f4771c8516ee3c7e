package factory;

import java.util.function.BiFunction;

import app.event.TipsEvent;
import app.ui.model.ExitEvent;
import events.CancellationEvent;

/**
 * Turns a bound user action and its value into the screen event its presenter handles, chosen by
 * kind: 25 a cancellation event, 26 a tips event, 29 the order confirmation's schedule event; 18
 * the about-wallet screen's dismiss event (OnboardingPresenter 0 reads it); the others a plain action event.
 */
public final class EventFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object data) {
        switch (kind) {
            case 25:
                return new CancellationEvent((Enum) action, data);
            case 26:
                return new TipsEvent((Enum) action, data);
            case 18:
                return new app.event.EnumObjectEvent02((Enum) action, data);
            case 29:
                // The order confirmation's view actions, which its controller reads as ScheduleEvents.
                return new app.schedule.ScheduleEvent((app.event.OrderScheduleAction) action, data);
            default:
                return new ExitEvent((Enum) action, data);
        }
    }
}
