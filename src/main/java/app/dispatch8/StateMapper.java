/*
 * Files cards into a CardIndex and acts on cards by address. Kind 0 picks a pair of CardActions
 * from the card's payment-account status. Kind 1 looks for the card in the primary map first, then
 * in the secondary map, and runs the first action of the matching pair. The default hands the
 * whole index to a TaskRunnable.
 */
package app.dispatch8;

import app.api.PaymentAccountStatus;
import app.action.TaskRunnable;
import app.function.CardAction;
import app.function.CardIndex;
import app.message.Address2;
import network.settings.Ride;
import payment.card.CardInfo;
import kotlin.Unit;

/**
 * Turns an incoming value into a step on the card index. Kind 0 takes a CardInfo, kind 1 an
 * Address2, and any other kind a Unit.
 */
public final class StateMapper implements z50.i_2 {
    public final int kind;
    public final CardIndex owner;

    public StateMapper(CardIndex owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0: {
                CardInfo card = (CardInfo) obj;
                // The card's a field must be a Ride, and its status a PaymentAccountStatus, or a
                // cast throws.
                PaymentAccountStatus status = (PaymentAccountStatus) ((Ride) card.a).status;
                CardIndex owner = this.owner;
                reactive.Completable completable;
                // A null status, or any status but ACCEPTED and ACCEPTED_PENDING, takes this
                // branch. Example: ACCEPTED_PENDING goes to the else branch and gets action 2 as
                // firstStep with action 3 joined through c, while a null status gets 1 with 0
                // joined.
                if (status != PaymentAccountStatus.ACCEPTED && status != PaymentAccountStatus.ACCEPTED_PENDING) {
                    CardAction action = new CardAction(owner, card, 1);
                    reactive.Completable firstStep = com.bumptech.glide.d_2.n(new completables.ActionCompletable(action, 2));
                    CardAction action2 = new CardAction(owner, card, 0);
                    completable = firstStep.c(com.bumptech.glide.d_2.n(new completables.ActionCompletable(action2, 2)));
                } else {
                    CardAction action = new CardAction(owner, card, 2);
                    reactive.Completable firstStep = com.bumptech.glide.d_2.n(new completables.ActionCompletable(action, 2));
                    CardAction action2 = new CardAction(owner, card, 3);
                    completable = firstStep.c(com.bumptech.glide.d_2.n(new completables.ActionCompletable(action2, 2)));
                }
                return completable;
            }
            case 1: {
                Address2 address = (Address2) obj;
                // Primary is looked up first, so an address present in both maps only gets action
                // 1.
                CardInfo card2 = (CardInfo) this.owner.primary.get(address);
                if (card2 != null) {
                    return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new CardAction(this.owner, card2, 1), 2));
                }
                CardInfo card3 = (CardInfo) this.owner.secondary.get(address);
                if (card3 != null) {
                    return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new CardAction(this.owner, card3, 2), 2));
                }
                // When neither map holds the address, no CardAction is built and the fixed f60.k.a
                // is wrapped instead.
                return com.bumptech.glide.d_2.n(f60.k.a);
            }
            default: {
                // The value must be a Unit or the cast throws. Only the owner reaches the
                // task.
                Unit request = (Unit) obj;
                CardIndex owner = this.owner;
                owner.getClass();
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(new TaskRunnable(owner, 8), 2));
            }
        }
    }
}
