package app.ui5;

import java.math.BigDecimal;

import action.ActionPayload;
import app.cards.model.Card;
import app.phone.TopUpCommand;
import app.streams.Stream2;
import app.ui.binding.TextInputField;
import app.ui.binding.TextWidget;
import app.ui6.ViewLifecycle;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import input.TopUpEvent;
import input.TopUpEventType;

/**
 * The card top-up screen (TopUpActivity, TopUpController's session): its views as TopUpViewFactory gives them. The
 * controller's commands show the card, enable continue and show the fee (kept until a screen binds); the card row,
 * the typed amount (in the currency's minor units, as the controller's Money keeps it) and continue are its events.
 */
public final class TopUpByCardBinding implements ViewLifecycle {
    public final Stream2 actions;
    public TopUpActivity screen;
    public String card;
    public boolean canContinue;
    public String fee;

    public TopUpByCardBinding(Stream2 actions) {
        this.actions = actions;
    }

    @Override
    public void onBind(Object view) {
        if (!(view instanceof TopUpActivity) || view == screen) {
            return;
        }
        screen = (TopUpActivity) view;
        ((SelectAddressHolder) screen.getLazyDependency2()).setAction(() -> actions.onNext(new TopUpEvent(TopUpEventType.METHOD_CLICKED, null)));
        ((TextInputField) screen.getLazyDependency3()).setChangeListener(text ->
                actions.onNext(new TopUpEvent(TopUpEventType.AMOUNT_CHANGED, cents((String) text))));
        ((TextWidget) screen.getLazyDependency4()).setListener((java.util.function.Consumer<Object>) text ->
                actions.onNext(new TopUpEvent(TopUpEventType.CONTINUE, null)));
        show();
    }

    /** The typed amount in hundredths (the currency's minor units); no number (empty, a lone separator) is none. */
    static Long cents(String text) {
        try {
            return new BigDecimal(text.trim().replace(',', '.')).movePointRight(2).longValue();
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    @Override
    public void onUnbind(Object view) {
    }

    public void show(ActionPayload event) {
        if (event.type == TopUpCommand.SHOW_CARD) {
            card = event.payload == null ? null : ((Card) event.payload).maskedNumber;
        } else if (event.type == TopUpCommand.ENABLE_CONTINUE) {
            canContinue = (Boolean) event.payload;
        } else if (event.type == TopUpCommand.SHOW_FEE) {
            fee = String.valueOf(event.payload);
        } else {
            return;
        }
        if (screen != null) {
            show();
        }
    }

    private void show() {
        ((SelectAddressHolder) screen.getLazyDependency2()).text.setText(card);
        ((TextWidget) screen.getLazyDependency4()).setEnabled(canContinue);
        ((app.ui.binding.TextViewBinder) screen.getLazyDependency5()).setText(fee);
    }
}
