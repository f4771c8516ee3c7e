/*
 * Maps an object to one piece of screen state, with the piece chosen by the integer fixed at
 * construction, so one class serves as many distinct Function instances. Most cases cast the input
 * to a concrete activity, read a lazily held view binder field or getter, and resolve it with
 * getValue. Other cases read fields of a saved place or payment option, or format a map entry. The
 * caller must pass an input of the type its case expects, since every cast is unchecked until it
 * runs.
 */
package app.ui.payment;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.view.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.customer.view.CustomerCouponsActivity;
import com.lanviren.taxi.customer.view.CustomerTripsActivity;

import java.util.Map;
import java.util.function.Function;

import app.checkout.list.SelectionScreen;

import app.places.suggest.SavedPlace;
import app.places.suggest.RecentTag;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.ViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.TextAppearanceBinder;

import app.async.LinearSwipeListView;
import app.async.AndroidListScreen;

import app.widgets.Settings2;
import app.settings.Profile;

import app.common.DataType;

import app.checkout.model.CheckoutScreen;
import app.checkout.model.PaymentOption;

import app.code.screen.CodeScreenActions;

import app.trip.screen2.ScreenContract;

public final class PaymentScreenStateExtractor implements Function {

    /**
     * Selects the branch in apply and stays fixed for the instance's lifetime; values outside 0 to
     * 25 make apply return null.
     */
    public final int caseIndex;

    public PaymentScreenStateExtractor(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Each view case casts obj through an interface to the concrete activity, so a different
        // object throws ClassCastException rather than returning null.
        switch (this.caseIndex) {
            case 0:
                return (TextWidget) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).branchView).getValue();
            case 1:
                return (ImageWidget) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).accountTypeView).getValue();
            case 2:
                return (TextFieldBinder) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).bankNameView).getValue();
            case 3:
                return (TextWidget) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).amountView).getValue();
            case 4:
                return (TextFieldBinder) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).documentView).getValue();
            case 5:
                return (TextFieldBinder) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).holderNameView).getValue();
            case 6:
                return (TextFieldBinder) ((LazyValue) ((PaymentAccountDetailsActivity) ((PaymentScreenDependencies) obj)).statusView).getValue();
            // Returns a Boolean that is false only for a RecentTag; a null tag fails instanceof,
            // so it yields true.
            case 7:
                return !(((SavedPlace) obj).tag instanceof RecentTag);
            case 8:
                return ((SavedPlace) obj).rank;
            case 9:
                return ((SavedPlace) obj).timestamp;
            // Cases 10 to 14 read the coupons screen's binders, so the object must be a
            // CustomerCouponsActivity seen as a CheckoutScreen.
            case 10:
                return (TextViewBinder) ((LazyValue) ((CustomerCouponsActivity) ((CheckoutScreen) obj)).titleView).getValue();
            case 11:
                return (ViewBinder) ((LazyValue) ((CustomerCouponsActivity) ((CheckoutScreen) obj)).contentView).getValue();
            case 12:
                return (ImageWidget) ((LazyValue) ((CustomerCouponsActivity) ((CheckoutScreen) obj)).iconView).getValue();
            case 13:
                return (TextViewBinder) ((LazyValue) ((CustomerCouponsActivity) ((CheckoutScreen) obj)).emptyView).getValue();
            case 14:
                return (AndroidListScreen) ((LazyValue) ((CustomerCouponsActivity) ((CheckoutScreen) obj)).listView).getValue();
            case 15:
                return ((PaymentOption) obj).walletId;
            // Unlike the other view cases, 16 and 17 reach the lazy holders through getter methods
            // and resolve them as kotlin.Lazy.
            case 16:
                return (LinearSwipeListView) ((kotlin.Lazy) ((CustomerTripsActivity) ((SelectionScreen) obj)).getTripsController()).getValue();
            case 17:
                return (ViewBinder) ((kotlin.Lazy) ((CustomerTripsActivity) ((SelectionScreen) obj)).getTripsEmptyController()).getValue();
            // Both key and value must be Strings or the cast throws; the five pieces put each in
            // double quotes around an equals sign, so for key a and value b the pieces are a
            // quote, a, quote-equals-quote, b and a quote.
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                return DataType.concat("\"", (String) entry.getKey(), "\"=\"", (String) entry.getValue(), "\"");
            // Cases 19 to 25 read the code payment screen's binders from a PaymentWithCodeActivity
            // reached through CodeScreenActions.
            case 19:
                return (TextViewBinder) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).codeView).getValue();
            case 20:
                return (TextViewBinder) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).amountView).getValue();
            case 21:
                return (TextAppearanceBinder) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).expiryView).getValue();
            case 22:
                return (ImageWidget) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).copyButton).getValue();
            case 23:
                return (Settings2) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).qrCodeView).getValue();
            case 24:
                return (Profile) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).shareButton).getValue();
            case 25:
                return (TextAppearanceBinder) ((LazyValue) ((PaymentWithCodeActivity) ((CodeScreenActions) obj)).statusView).getValue();
            default:
                return null;
        }
    }
}
