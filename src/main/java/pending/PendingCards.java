package pending;

import java.util.HashMap;

/**
 * The add-card screen's bookkeeping of a card sent to several gateways: the accounts still waiting for a
 * 3-D Secure check (pending, by account id), those answered (processed) or timed out (timeout), the
 * results so far (digest), and the account whose answer is being timed (timeoutId, with its timer).
 * The screen fills the collections; the kind is kept as given.
 */
public final class PendingCards {

    public final int kind;
    public Object owner;
    public Object pending;
    public Object processed;
    public Object timeout;
    public Object digest;
    public Object timeoutId;
    public Object timer;

    public PendingCards(int kind) {
        this.kind = kind;
    }

    /**
     * Times the next pending account when none is being timed, and opens its 3-D Secure page (RedirectPresenter,
     * PaymentFlowSupplier kind 0) as the screen's child, launched through DispatchingConsumer kind 14; going back
     * there cancels the card at the server.
     */
    public void refreshPending() {
        HashMap map = (HashMap) pending;
        if (timeoutId == null && timer == null && map != null && !map.isEmpty()) {
            timeoutId = map.keySet().iterator().next();
            app.presenters.PaymentMethodsPresenter screen = (app.presenters.PaymentMethodsPresenter) owner;
            String url = ((network.settings.Ride) ((payment.card.CardInfo) map.get(timeoutId)).a).threeDsUrl;
            app.callbacks.BaseHost host = new app.callbacks.BaseHost(screen.childController, screen.context, screen.host.navigator);
            screen.subscriptions.b(screen.childController.create(screen, new app.ui.suppliers.PaymentFlowSupplier(host, url,
                    screen.cardRepository.cancelCard(timeoutId), 0), new app.action.DispatchingConsumer(new cards.PendingCardChecks(screen), 14)).n());
        }
    }

    /** Forgets the timed account once nothing is pending and no timer runs, and gives the screen the results (digest). */
    public void reset() {
        HashMap map = (HashMap) pending;
        if (timer == null && (map == null || map.isEmpty())) {
            timeoutId = null;
            ((app.presenters.PaymentMethodsPresenter) owner).processCardResults(new java.util.ArrayList((java.util.LinkedList) digest));
        }
    }
}
