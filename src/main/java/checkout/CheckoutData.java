package checkout;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountType;
import app.browser.RouteEntry;
import reactive.Single;

/**
 * The checkout's payment data for an order: the account types it offers and the chosen payment
 * (kept on repository.state). Until a payment is chosen, the route entry is cash without a card.
 */
public final class CheckoutData {
    public final Repository repository;

    public CheckoutData() {
        this(new Repository());
    }

    public CheckoutData(Repository repository) {
        this.repository = repository;
    }

    /** The account types offered for the order. */
    public Single loadAccountTypes(Object order) {
        return Single.just(new ArrayList<>(repository.state.accountTypes));
    }

    /** The chosen payment for the order, or cash when none is chosen yet. */
    public Single loadRouteEntry(Object order) {
        RouteEntry selected = repository.state.selectedPayment;
        return Single.just(selected != null ? selected : new RouteEntry(AccountType.CASH, null));
    }

    /** Where the checkout's choices are kept. */
    public static final class Repository {
        public final State state = new State();
    }

    public static final class State {
        public RouteEntry selectedPayment;
        public final List<AccountType> accountTypes = new ArrayList<>();
    }
}
