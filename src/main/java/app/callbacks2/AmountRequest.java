package app.callbacks2;

/** An amount the amount input screen was asked to take, with the amount it starts from: the screen's part its toasts presenter attaches to. */
public class AmountRequest extends app.widgets.MessageBar {
    public final Object amount;

    public AmountRequest(Object amount) {
        this.amount = amount;
    }
}
