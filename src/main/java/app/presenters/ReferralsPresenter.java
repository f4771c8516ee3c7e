/*
 * Shows the user's referral code. On subscribing, the screen asks the server with a
 * ReferralsRequest, wraps the answer's code in one active InviteData, and emits it as
 * SHOW_REFERRALS. The back action EXIT ends the screen.
 */
package app.presenters;

import api.ReferralsRequest;
import api.ReferralsResponse;
import app.action.ActionEvent;
import app.checkout.list.SelectionScreenModel;
import app.di.AppComponent2;
import app.event.BackAction;
import app.event.ReferralEvent;
import app.orderstate.OrderScreen;
import app.rx.RxSchedulers;
import app.tasks.ComponentHolder;
import app.ui.model.ReferralCommand;
import invites.InviteData;
import java.util.Collections;

/**
 * The referrals screen (CustomerReferralsActivity): the user's referral code from the server,
 * shown as the offer to share; EXIT closes.
 */
public final class ReferralsPresenter extends OrderScreen {

    public ReferralsPresenter(ComponentHolder holder) {
        super(holder);
        // Actions from the view are wrapped as a ReferralEvent carrying the action and its value.
        argumentFactory = (action, value) -> new ReferralEvent((Enum) action, value);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        rootPresenter = new SelectionScreenModel(component.serviceComponent.getOrderRepository(), 2);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The request's subscription is added to the screen's subscriptions after those of
        // super.subscribeToEvents; failures go to the shared RxSchedulers error handler.
        subscriptions.addAll(host.hub.reconnector.apiClient.send(new ReferralsRequest()).subscribe(answer -> {
            InviteData offer = new InviteData();
            offer.active = true;
            offer.code = ((ReferralsResponse) answer).code;
            emitIntentWithData(ReferralCommand.SHOW_REFERRALS, Collections.singletonList(offer));
        }, RxSchedulers.errorHandler));
    }

    @Override
    public final void onEvent(ActionEvent event) {
        // Any action other than EXIT is ignored.
        if (((action.ActionPayload) event).type == BackAction.EXIT) {
            finish2();
        }
    }
}
