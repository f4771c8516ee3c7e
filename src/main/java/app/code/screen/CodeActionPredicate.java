package app.code.screen;

import app.payment.PaymentPresenter;

import app.phone.CodeCommand;

import predicates.ItemPredicate;

import kotlin.Unit;

public final class CodeActionPredicate implements ItemPredicate {
    public final int action;
    public final PaymentPresenter screen;

    public CodeActionPredicate(PaymentPresenter paymentRepository, int action) {
        this.action = action;
        this.screen = paymentRepository;
    }

    /**
     * action 0 matches a pending COPY_CODE_TO_CLIPBOARD and any other value matches
     * REGENERATE_CODE. An item that is not a Unit throws on the cast.
     */
    @Override
    public final boolean test(Object obj) {
        int i = this.action;
        Unit request = (Unit) obj;
        if (i != 0) {
            return (CodeCommand) screen.currentAction == CodeCommand.REGENERATE_CODE;
        } else {
            return (CodeCommand) screen.currentAction == CodeCommand.COPY_CODE_TO_CLIPBOARD;
        }
    }
}
