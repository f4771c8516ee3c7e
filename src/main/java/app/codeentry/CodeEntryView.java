package app.codeentry;

import action.ActionPayload;
import app.callbacks.Binder;
import app.core.OrderRecord;
import app.event.PromoAction;
import app.screen2.BaseScreen;
import app.screens.EventFactory;
import app.ui.model.PromoCodeCommand;
import app.ui6.BaseBindablePresenter;
import java.util.Optional;
import reactive.ActivityObservable;
import strings.LocalizedStrings;

/**
 * The promo-code entry screen's view side: its layout (a CodeEntryLayout, the screen's presenters,
 * made with the view) and the event bus its presenter gives it. Kind 0 is the promo-code screen.
 */
public final class CodeEntryView extends BaseScreen {
    public final int kind;
    public Object layout;
    public app.util3.ClockOffset eventBus;

    public CodeEntryView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        layout = ensureModel();
    }

    @Override
    public BaseBindablePresenter createModel() {
        return new CodeEntryLayout(this);
    }

    /** The toolbar's button closes, each edit of the code and the activate button go to the presenter. */
    @Override
    public ActivityObservable buildEvents() {
        CodeEntryLayout screen = (CodeEntryLayout) layout;
        Binder binder = new Binder(this, new EventFactory(21));
        binder.bind(screen.navigator, PromoAction.EXIT);
        binder.bindMapped(screen.code.secondSubject, PromoAction.CHANGE_CODE, text -> ((Optional) text).orElse(null));
        binder.bind(screen.activateButton, PromoAction.ACTIVATE_PROMO);
        return binder.build();
    }

    /** The presenter's commands, in PromoCodeCommand's order. */
    @Override
    public void handleEvent(ActionPayload event) {
        CodeEntryLayout screen = (CodeEntryLayout) layout;
        LocalizedStrings texts = context.strings();
        Object value = event.payload;
        switch ((PromoCodeCommand) event.type) {
            case SET_CLOSE_BUTTON_AS_CROSS:
                screen.navigator.setIcon(iconMapper.iconFor(Boolean.TRUE.equals(value) ? "CROSS" : "ARROW_LEFT"));
                return;
            case SHOW_PROGRESS:
                screen.activateButton.loading.set(value);
                return;
            case SHOW_ERROR:
                screen.activateButton.loading.set(false);
                // The status of a code that could not be joined (JoinReferralStatus): 1 invalid, 2 used, 3 expired.
                int status = value == null ? 0 : ((Enum) value).ordinal();
                screen.code.updateState(status == 0 ? null : status == 1 ? texts.invalidReferralMessage()
                        : status == 2 ? texts.usedReferralMessage() : status == 3 ? texts.expiredReferralMessage() : value.toString());
                return;
            case SHOW_COUPON_SUCCEEDED:
                // The coupon is the user's now (the coupons screen lists it): the screen's message bar says so
                // for 3 s; the code stays as typed.
                screen.activateButton.loading.set(false);
                screen.toasts.submitValue(texts::couponActivatedMessage, true, 3000L);
                return;
            case SHOW_REFERRAL_SUCCEEDED:
                screen.activateButton.loading.set(false);
                return;
            default:
                // SET_INITIAL_CODE_VALUE: the link's code is the field's value (its check's error then shows under it).
                screen.code.setValue(value);
        }
    }
}
