package app.core3;

import app.message.Money;

/**
 * The amount row of a payment's details (DetailEntry payload): the amount and whether it is
 * shown with a plus (a credit) or a minus sign.
 */
public final class TaggedAmount {
    public final Money value;
    public final Boolean flag;

    public TaggedAmount(Money value, Boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
