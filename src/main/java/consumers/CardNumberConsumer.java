package consumers;

import java.util.function.Consumer;

import app.ui.creditcards.ConsumerBinding;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;

/**
 * Takes a scanned card number for the add-card screen (kind 2: the card number field). The number
 * goes to the field's listener as if typed; before a listener is set it is kept as the field's
 * pending value, which the next listener receives.
 */
public final class CardNumberConsumer implements Consumer<Object> {
    public final AddCreditCardActivity activity;
    public final int kind;

    public CardNumberConsumer(AddCreditCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object number) {
        ConsumerBinding field = (ConsumerBinding) activity.getLazyDependency1();
        Consumer<Object> listener = (Consumer<Object>) field.getConsumer();
        if (listener != null) {
            listener.accept(number);
        } else {
            field.setHasPendingValue(true);
            field.setPendingValue(number == null ? null : number.toString());
        }
    }
}
