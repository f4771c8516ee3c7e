package app.callbacks;

import app.payment2.PaymentOption;

/** A payment state whose option is chosen from a list (ActionCallback kind 7): exactly one option is taken as is. */
public final class OptionChoiceState {
    public PaymentOption option;
}
