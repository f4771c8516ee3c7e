package app.callbacks2;

/** An amount the amount input screen was asked to take, with the amount it starts from. */
public class AmountRequest {
    public final Object amount;

    public AmountRequest(Object amount) {
        this.amount = amount;
    }
}
