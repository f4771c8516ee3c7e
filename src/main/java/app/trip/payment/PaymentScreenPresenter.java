/*
 * Drives a trip payment screen: createController builds a PaymentScreenState whose eighteen
 * presenter slots each get a ScreenValueMapper code that picks their view, createDetailsModel
 * binds several of those slots to PaymentAction values and routes overlay results through the same
 * Binder, and render applies each PaymentScreenUpdate to the matching slots. The update key's
 * ordinal picks one branch, and the value is cast to the type that branch expects, so a mismatched
 * value throws ClassCastException. isPayable is state shared between branches: the ordinal-11
 * branch clears it, and the ordinal-3 branch reads it to decide whether the two payment buttons
 * show.
 */
package app.trip.payment;

import tripstate.FeeInfo;
import tripstate.PaymentStatus;
import tripstate.PaymentMethodInfo;
import tripstate.PaymentScreenEvent;
import tripstate.PaymentScreenUpdate;

import app.event.PaymentAction;

import java.util.List;
import java.util.Objects;

import app.api.AccountType;

import app.checkout.screens.IndexedSupplier;

import app.checkout2.EventFactory;

import app.fare.FareUtilsKt;

import app.order.tracking.ResultMapper;

import app.callbacks.Binder;

import app.dns2.SearchPresenter;

import app.message.Money;

import app.trip.screen2.ScreenValueMapper;

import app.ui6.BindablePresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.ModePresenter;
import session.MeasurementSession;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import app.util3.CollectionUtils;

import dialogs.InputDialogBuilder;

import app.base.BaseFragment;

import app.core.OrderRecord;
import stateupdates.StateUpdate;

import reactive.ActivityObservable;

import app.common.DataType;

import app.route.RouteInfo;

import widgetstate.ValidationState;

public final class PaymentScreenPresenter extends BaseFragment {
    /**
     * Read in the ordinal-3 branch to gate both payment buttons; the ordinal-11 branch sets it
     * false, and it starts false as a Java default.
     */
    public boolean isPayable;

    @Override
    public final ActivityObservable createDetailsModel() {
        // Builds the binder with ResultMapper code 9; each bindAction below ties a slot to the
        // PaymentAction that slot emits.
        Binder t = new Binder(this, new ResultMapper(9));
        t.bindAction(((PaymentScreenState) this.model).cardsView, PaymentAction.TRIP_DETAILS);
        t.bindAction(((PaymentScreenState) this.model).sosView, PaymentAction.SOS);
        // payButtonVisible and payButtonEnabled both emit SELECT_PAYMENT_TYPE, so either slot
        // starts the same action.
        t.bindAction(((PaymentScreenState) this.model).payButtonVisible, PaymentAction.SELECT_PAYMENT_TYPE);
        // applePayVisible emits PAY_BY_CARD and cardVisible emits PAY_WITH_APPLE_PAY; render's
        // ordinal-3 branch shows applePayVisible for CREDIT_CARD and cardVisible for APPLE_PAY, so
        // each shown button matches its action.
        t.bindAction(((PaymentScreenState) this.model).applePayVisible, PaymentAction.PAY_BY_CARD);
        t.bindAction(((PaymentScreenState) this.model).payButtonEnabled, PaymentAction.SELECT_PAYMENT_TYPE);
        t.bindAction(((PaymentScreenState) this.model).cardVisible, PaymentAction.PAY_WITH_APPLE_PAY);
        // Result events from the overlay host are routed through the same binder.
        t.bindEvents(((PaymentScreenState) this.model).host.results);
        return t.build();
    }

    @Override
    public final Object createController() {
        PaymentScreenState paymentScreenState = new PaymentScreenState(this);
        // Each slot's ScreenValueMapper code alone decides its view. Code 3 reads the input as a
        // ScreenHost and returns its screen view. The codes below map either to one
        // CustomerTripTotalActivity view or to a new widget: 4 yields the SOS button from
        // totalFareController, and 8 yields a fresh ToggleWidget.
        paymentScreenState.tripTotalView = new SimplePresenter(paymentScreenState, new ScreenValueMapper(3));
        // cardsView takes 20, the last code in this run; render's CVV dialog uses 21.
        paymentScreenState.cardsView = new SimplePresenter(paymentScreenState, new ScreenValueMapper(20));
        paymentScreenState.sosView = new SimplePresenter(paymentScreenState, new ScreenValueMapper(4));
        paymentScreenState.statusText = new SimpleTextPresenter(paymentScreenState, new ScreenValueMapper(5));
        paymentScreenState.amountText = new ModePresenter(paymentScreenState, new ScreenValueMapper(6));
        paymentScreenState.itemList = new ListPresenterWithSource(paymentScreenState, new ScreenValueMapper(7));
        paymentScreenState.promoToggle = new BindablePresenter(paymentScreenState, new ScreenValueMapper(8));
        paymentScreenState.fareDetails = new SelectPresenter(paymentScreenState, new ScreenValueMapper(9));
        paymentScreenState.etaText = new SimpleTextPresenter(paymentScreenState, new ScreenValueMapper(10));
        paymentScreenState.tipToggle = new BindablePresenter(paymentScreenState, new ScreenValueMapper(11));
        paymentScreenState.payButtonVisible = new SimplePresenter(paymentScreenState, new ScreenValueMapper(12));
        paymentScreenState.dateDetails = new SelectPresenter(paymentScreenState, new ScreenValueMapper(13));
        paymentScreenState.cardLabel = new SimpleTextPresenter(paymentScreenState, new ScreenValueMapper(14));
        paymentScreenState.receiptText = new SimpleTextPresenter(paymentScreenState, new ScreenValueMapper(15));
        paymentScreenState.feeText = new SimpleTextPresenter(paymentScreenState, new ScreenValueMapper(16));
        paymentScreenState.applePayVisible = new SimplePresenter(paymentScreenState, new ScreenValueMapper(17));
        paymentScreenState.cardVisible = new SimplePresenter(paymentScreenState, new ScreenValueMapper(18));
        paymentScreenState.payButtonEnabled = new SimplePresenter(paymentScreenState, new ScreenValueMapper(19));
        return paymentScreenState;
    }

    @Override
    public final void render(StateUpdate stateUpdate) {
        PaymentScreenUpdate screenUpdate = (PaymentScreenUpdate) stateUpdate;
        Enum enumR = screenUpdate.key;
        Object value = screenUpdate.value;
        String str = null;
        // Branches on the key's ordinal; ordinals outside 0 to 11 reach default and change
        // nothing.
        switch (((PaymentScreenEvent) enumR).ordinal()) {
            case 0:
                Money money = (Money) value;
                // A null amount shows a placeholder and a positive amount goes through the order's
                // money formatter, while zero or a negative amount shows an empty string.
                if (money == null) {
                    ((PaymentScreenState) this.model).amountText.setItems("- -");
                    return;
                }
                if (money.amount.longValue() > 0) {
                    str = this.orderContext.getMoneyFormatter().formatMoney(money);
                } else {
                    str = "";
                }
                ((PaymentScreenState) this.model).amountText.setItems(str);
                return;
            case 1:
                ((PaymentScreenState) this.model).itemList.setItems((List) value);
                return;
            case 2:
                ((PaymentScreenState) this.model).sosView.enabledProperty.update((Boolean) value);
                return;
            case 3:
                PaymentMethodInfo paymentDetail = (PaymentMethodInfo) value;
                ((PaymentScreenState) this.model).payButtonVisible.setTitle(paymentDetail != null);
                SimpleTextPresenter cardLabel = ((PaymentScreenState) this.model).cardLabel;
                // Label by account-type ordinal: 0 uses the route's cash label, 1 the detail's own
                // label, and 7 a fixed text; any other ordinal, or null details, leaves str null,
                // and null is passed to cardLabel.
                if (paymentDetail != null) {
                    int ordinal = paymentDetail.accountType.ordinal();
                    if (ordinal == 0) {
                        str = getRouteInfo().getCashLabel();
                    } else if (ordinal == 1) {
                        str = paymentDetail.label;
                    } else if (ordinal == 7) {
                        str = "Apple Pay";
                    }
                }
                cardLabel.setItems(str);
                SelectPresenter selectPresenter = ((PaymentScreenState) this.model).dateDetails;
                Object icon = null;
                // The icon follows the same ordinals: 0 and 7 use fixed icon keys and 1 uses the
                // key derived from the card type; otherwise the icon stays null.
                if (paymentDetail != null) {
                    int iconOrdinal = paymentDetail.accountType.ordinal();
                    if (iconOrdinal == 0) {
                        icon = this.iconProvider.getIcon("PAYMENT_CASH");
                    } else if (iconOrdinal == 1) {
                        icon = this.iconProvider.getIcon(FareUtilsKt.cardTypeName(paymentDetail.cardType));
                    } else if (iconOrdinal == 7) {
                        icon = this.iconProvider.getIcon("APPLE_PAY");
                    }
                }
                selectPresenter.setItems(icon);
                // Both payment buttons depend on isPayable as it stands when this update arrives,
                // so once the ordinal-11 branch has run, later detail updates keep them hidden.
                boolean applePayShown = paymentDetail != null && paymentDetail.accountType == AccountType.APPLE_PAY && this.isPayable;
                ((PaymentScreenState) this.model).cardVisible.setTitle(applePayShown);
                boolean cardShown = paymentDetail != null && paymentDetail.accountType == AccountType.CREDIT_CARD && this.isPayable;
                ((PaymentScreenState) this.model).applePayVisible.setTitle(cardShown);
                return;
            case 4:
                // True starts a search with an IndexedSupplier over the route info; false clears
                // the query.
                if (((Boolean) value).booleanValue()) {
                    SearchPresenter search = ((PaymentScreenState) this.model).search;
                    RouteInfo routeInfo = getRouteInfo();
                    // Fails fast with NullPointerException when there is no route info, before the
                    // supplier captures it.
                    Objects.requireNonNull(routeInfo);
                    search.setQuery(new IndexedSupplier(routeInfo, 4), null);
                    return;
                }
                ((PaymentScreenState) this.model).search.clearQuery();
                return;
            case 5:
                boolean z3;
                FeeInfo feeInfo = (FeeInfo) value;
                // feeText.setTitle gets true for any mode other than 1.
                if (feeInfo.mode != 1) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                ((PaymentScreenState) this.model).feeText.setTitle(z3);
                SimpleTextPresenter feeText = ((PaymentScreenState) this.model).feeText;
                StringBuilder builder = new StringBuilder();
                String str3 = feeInfo.prefix;
                // A non-empty prefix goes first, followed by a space.
                if (CollectionUtils.isNotEmpty(str3)) {
                    builder.append(str3);
                    builder.append(" ");
                }
                // The label is chosen by DataType.ordinalOf(mode): 1 takes the route's fee label
                // and 2 the alternative fee label, while any other result passes null to feeText
                // and drops the prefix already built.
                int m = DataType.ordinalOf(feeInfo.mode);
                if (m != 1) {
                    if (m != 2) {
                        feeText.setItems(null);
                        return;
                    }
                    builder.append(this.orderContext.getTexts().getAlternativeFeeLabel());
                } else {
                    builder.append(getRouteInfo().getFeeLabel());
                }
                // When an amount is present, a newline and the formatted amount note follow:
                // prefix P, ordinalOf result 1 and an amount give P, a space, the fee label, a
                // newline and the amount note.
                if (feeInfo.amount != null) {
                    builder.append("\n");
                    builder.append(this.orderContext.getTexts().formatAmountNote(this.orderContext.getMoneyFormatter().formatMoney(feeInfo.amount)));
                }
                str = builder.toString();
                feeText.setItems(str);
                return;
            case 6:
                ((PaymentScreenState) this.model).tipToggle.enabledProperty.update((Boolean) value);
                return;
            case 7:
                // CVV prompt: at most four digits
                InputDialogBuilder dialogBuilder = new InputDialogBuilder(this.orderContext.getTexts().getCvvTitle(), new ScreenValueMapper(21));
                dialogBuilder.message = this.orderContext.getTexts().getCvvMessage();
                dialogBuilder.hint = this.orderContext.getTexts().getCvvHint();
                dialogBuilder.setConfirmAction(new EventFactory(21), this.orderContext.getTexts().getConfirmLabel());
                dialogBuilder.maxLength = 4;
                // maxLength caps typing at four, and the pattern also accepts an empty string
                // because it allows zero digits.
                dialogBuilder.pattern = "^[0-9]{0,4}$";
                ((PaymentScreenState) this.model).host.show(dialogBuilder.build());
                return;
            case 8:
                ((PaymentScreenState) this.model).promoToggle.enabledProperty.update((Boolean) value);
                return;
            case 9:
                if (((Boolean) value).booleanValue()) {
                    ((PaymentScreenState) this.model).amountText.setMode(app.style.Mode.SUCCESS);
                    return;
                }
                ((PaymentScreenState) this.model).amountText.setMode(app.style.Mode.ERROR);
                return;
            case 10:
                SimpleTextPresenter statusText;
                // Status ordinals 0, 1 and 2 map to the route's pending, processing and completed
                // texts; any other status leaves statusText unchanged.
                int ordinal2 = ((PaymentStatus) value).ordinal();
                if (ordinal2 == 0) {
                    statusText = ((PaymentScreenState) this.model).statusText;
                    statusText.setItems(getRouteInfo().getPendingStatusText());
                    return;
                } else if (ordinal2 == 1) {
                    statusText = ((PaymentScreenState) this.model).statusText;
                    statusText.setItems(getRouteInfo().getProcessingStatusText());
                    return;
                } else if (ordinal2 == 2) {
                    statusText = ((PaymentScreenState) this.model).statusText;
                    statusText.setItems(getRouteInfo().getCompletedStatusText());
                    return;
                }
                return;
            case 11:
                // Turns payment off. It clears isPayable so later detail updates keep both payment
                // buttons hidden, then passes false to the pay, card and amount slots.
                this.isPayable = false;
                ((PaymentScreenState) this.model).payButtonEnabled.setTitle(false);
                ((PaymentScreenState) this.model).applePayVisible.setTitle(false);
                ((PaymentScreenState) this.model).cardVisible.setTitle(false);
                ((PaymentScreenState) this.model).payButtonVisible.setEnabled(false);
                ((PaymentScreenState) this.model).amountText.setTitle(false);
                return;
            default:
                return;
        }
    }

    /** Builds the screen's model (its view slots, ensureModel) and gives the screen's texts (getRouteInfo). */
    public final RouteInfo build() {
        ensureModel();
        return getRouteInfo();
    }

    public PaymentScreenPresenter(OrderRecord args) {
        super(args);
    }
}
