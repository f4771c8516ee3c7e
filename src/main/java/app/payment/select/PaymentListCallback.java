/*
 * Serves CardSelectionPresenter as one of three callbacks chosen by kind. Kind 0 is the flat-map
 * function that expands a loaded RouteSummary into a stream. Kind 1 consumes summaries and emits
 * the SHOW_PAYMENTS row list. Any other kind consumes the add-card result. Rows come from the
 * summary's account types plus the card groups in the presenter's CardStore, so the presenter must
 * already be bound when any callback runs.
 */
package app.payment.select;

import app.card.entry.AddCreditCardController;
import app.api.AccountType;
import app.api.PaymentMethod2;
import app.browser.RouteEntry;
import app.ui.model.PaymentItem;
import app.ui.model.ScreenState;
import app.util3.ViewList;
import compare.Resolver;
import app.card.entry.AddCreditCardController;
import functions.Consumer;
import functions.Function;
import mappers.PairMapper;
import operators.Transform;
import payment.card.CardInfo;
import reactive.Observable;
import routing.RouteSummary;
import scheduling.Scheduler;
import sorting.SortKeyComparator;
import app.card.store.CardStore;
import app.streams.Stream2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PaymentListCallback implements Function, Consumer {
    /**
     * 0 is the flat-map function, 1 renders a summary, anything else handles the add-card result;
     * apply ignores this value.
     */
    public final int kind;
    public final CardSelectionPresenter presenter;

    public PaymentListCallback(CardSelectionPresenter cardSelectionPresenter, int kind) {
        this.kind = kind;
        this.presenter = cardSelectionPresenter;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        CardSelectionPresenter cardSelectionPresenter = this.presenter;
        RouteSummary data = (RouteSummary) obj;
        // When credit cards are allowed, the summary is emitted first and then paired by
        // PairMapper with each card-store emission, so the list can be rebuilt after cards change;
        // otherwise one emission is enough.
        if (((List) data.methods).contains(AccountType.CREDIT_CARD)) {
            Stream2 stream = ((CardStore) cardSelectionPresenter.paymentMethodsManager.store).index.stream;
            Scheduler scheduler = new Scheduler(24);
            Observable observable = com.bumptech.glide.d_2.p(new Transform(stream, scheduler, 3));
            PairMapper pairMapper = new PairMapper(data, 2);
            Observable paired = com.bumptech.glide.d_2.p(new Transform(observable, pairMapper, 3));
            return Observable.concat(Observable.just(data), paired);
        }
        return Observable.just(data);
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        CardSelectionPresenter cardSelectionPresenter = this.presenter;
        switch (this.kind) {
            case 1:
                RouteSummary routeSummary = (RouteSummary) obj;
                Collection methods = (Collection) routeSummary.methods;
                // The current selection must be non-null, because its accountType is read for
                // every row.
                RouteEntry selectedPayment = (RouteEntry) routeSummary.entry;
                AbstractCollection viewList = new ViewList(new SortKeyComparator(21));
                for (AccountType accountType : (Collection<AccountType>) methods) {
                    PaymentMethod2 paymentMethod = new PaymentMethod2(accountType);
                    // A row counts as selected when its type equals the current entry's type,
                    // compared through PaymentMethod2 wrappers.
                    boolean equals = Resolver.equal(paymentMethod, new PaymentMethod2(selectedPayment.accountType));
                    int ordinal = paymentMethod.paymentMethodType.ordinal();
                    List list;
                    // Ordinals 0 and 7 give one plain row, ordinal 1 expands into card rows, and
                    // every other type adds nothing.
                    switch (ordinal) {
                        case 0:
                        case 7:
                            list = Collections.singletonList(new PaymentItem(null, paymentMethod, equals, false, false));
                            break;
                        case 1:
                            ArrayList cards = cardSelectionPresenter.cardList;
                            if (cards != null) {
                                Collection brandedCardLabels = ((CardStore) cardSelectionPresenter.paymentMethodsManager.store).getAll();
                                // An empty store still yields one plain row for the type.
                                if (brandedCardLabels.isEmpty()) {
                                    list = Collections.singletonList(new PaymentItem(null, paymentMethod, equals, false, false));
                                } else {
                                    ArrayList paymentItems = new ArrayList<>();
                                    for (Collection group : (Collection<Collection>) brandedCardLabels) {
                                        // Each group is represented by its first card, so every
                                        // group must be non-empty or next() throws.
                                        CardInfo card = (CardInfo) group.iterator().next();
                                        String brandedCardLabel = card.brandedCardLabel();
                                        CardInfo c3 = cardSelectionPresenter.paymentMethodsManager.findCard(brandedCardLabel, cards);
                                        boolean isAdded = c3 != null;
                                        boolean notAdded = !isAdded;
                                        boolean isAWalletsCard = isAdded && c3.isAcceptedPending();
                                        // Example: a group whose label matches a saved card that
                                        // isAcceptedPending gets selected=false and the wallet
                                        // flag true, even when its type is selected; a label with
                                        // no saved card gets notAdded=true and selected=false.
                                        boolean selected = isAdded && equals && cardSelectionPresenter.paymentMethodsManager.isSelected(brandedCardLabel, cards) && !isAWalletsCard;
                                        paymentItems.add(new PaymentItem(card, paymentMethod, selected, notAdded, isAWalletsCard));
                                    }
                                    list = paymentItems;
                                }
                            } else {
                                // A null card list drops the card section entirely.
                                list = Collections.EMPTY_LIST;
                            }
                            break;
                        default:
                            list = Collections.EMPTY_LIST;
                            break;
                    }
                    viewList.addAll(list);
                }
                cardSelectionPresenter.emitIntentWithData(ScreenState.SHOW_PAYMENTS, viewList);
                return;
            default:
                // Every kind other than 1 lands here and treats the value as the add-card result.
                AddCreditCardController addCreditCardController = (AddCreditCardController) obj;
                // A card still pending acceptance leaves the screen open and the selection
                // unchanged.
                if (!addCreditCardController.pendingCard.isAcceptedPending()) {
                    RouteEntry routeEntry = new RouteEntry(AccountType.CREDIT_CARD, addCreditCardController.pendingCard);
                    cardSelectionPresenter.selectedPayment = routeEntry;
                    cardSelectionPresenter.checkoutData.repository.state.selectedPayment = routeEntry;
                    // Mirrors the presenter's own card selection: store the entry in the presenter
                    // and in the repository state, then close.
                    cardSelectionPresenter.finish2();
                }
                return;
        }
    }
}
