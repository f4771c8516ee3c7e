/*
 * Function whose int kind, fixed at construction, picks one mapping from a screen or model object
 * to what a binding needs. Most kinds cast the input to a concrete activity and return one of its
 * widgets, reading LazyValue fields through getValue. A few kinds return the input unchanged,
 * parse text, or build payment and option models. Input of the wrong type throws
 * ClassCastException from the casts.
 */
package app.ui.taxi;

import app.async.AndroidListScreen;

import app.api.PaymentMethod2;

import payment.card.CardInfo;

import app.checkout.screens.CorporateAccountPaymentMethod;
import app.checkout.screens.CreditCardPaymentMethod;
import app.checkout.screens.PageHost;
import app.checkout.screens.PaymentMethod;
import app.api.PaymentType;

import app.collections.LazyValue;

import core.Screen;

import app.drawer.MenuItem2;

import app.format.FormatLocale;
import app.format.NumberFormatterImpl;

import app.ui.binding.BackButtonPresenter;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;

import app.ui.model.PaymentItem;
import app.ui.model.FilterOption;

import app.config.ConfigurableContract;

import app.fragment.ControllerContract;

import app.service.SingleReceiverListener;

import app.taxioptions.TaxiOptionItem;
import taxioptions.OptionsScreen;

import loadbalance.StateHolder;

import app.view.WebContentView;

import bottomsheet.ActivityPresenter;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity;
import com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity;

import java.util.function.Function;

public final class ScreenStateMapper implements Function {

    public final int kind;

    public ScreenStateMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kinds 0, 1, 2 and 4 read UserInfoActivity's name, phone, email and title widgets;
            // the input must be both a TaxiView and that activity.
            case 0:
                return (TextWidget) ((LazyValue) ((UserInfoActivity) ((TaxiView) obj)).nameText).getValue();
            case 1:
                return (TextWidget) ((LazyValue) ((UserInfoActivity) ((TaxiView) obj)).phoneText).getValue();
            case 2:
                return (TextWidget) ((LazyValue) ((UserInfoActivity) ((TaxiView) obj)).emailText).getValue();
            // Kinds 3 and 5 return the input unchanged, checking only its type through the cast.
            case 3:
                return (TaxiView) obj;
            case 4:
                return (TextViewBinder) ((LazyValue) ((UserInfoActivity) ((TaxiView) obj)).titleBinder).getValue();
            case 5:
                return (Screen) obj;
            // Kinds 6 and 23 take the presenter from an input that must also be an
            // ActivityPresenter.
            case 6:
                return ((ActivityPresenter) ((PageHost) obj)).getPresenter();
            // Kinds 7 to 9 read the payment screen's toolbar title, add-card button and done
            // button through getters rather than LazyValue fields.
            case 7:
                return (TextWidget) ((CustomerSelectPaymentActivity) ((PageHost) obj)).getToolbarTitle();
            case 8:
                return (TextWidget) ((CustomerSelectPaymentActivity) ((PageHost) obj)).getAddCardButton();
            case 9:
                return (AndroidListScreen) ((CustomerSelectPaymentActivity) ((PageHost) obj)).getDoneButton();
            case 10: {
                PaymentItem paymentOption = (PaymentItem) obj;
                PaymentMethod2 paymentMethod2 = paymentOption.paymentMethod;
                boolean z = paymentOption.selected;
                // The enum's ordinal picks the model, so reordering the enum changes the mapping.
                // For example, ordinal 1 with a null card gives a PaymentMethod of
                // CREDIT_CARD_EMPTY. With a card, it gives a CreditCardPaymentMethod carrying the
                // card's not-added, selected and wallet flags.
                int ordinal = paymentMethod2.paymentMethodType.ordinal();
                if (ordinal == 0) {
                    return new PaymentMethod(paymentMethod2, PaymentType.CASH, z);
                }
                if (ordinal == 1) {
                    CardInfo card = paymentOption.card;
                    return card == null
                            ? new PaymentMethod(paymentMethod2, PaymentType.CREDIT_CARD_EMPTY, z)
                            : new CreditCardPaymentMethod(card, paymentMethod2, paymentOption.notAdded,
                                    paymentOption.selected, paymentOption.walletCard);
                }
                if (ordinal == 3) {
                    return new PaymentMethod(paymentMethod2, PaymentType.TERMINAL, z);
                }
                if (ordinal == 5) {
                    return new PaymentMethod(paymentMethod2, PaymentType.WALLET, z);
                }
                if (ordinal == 6) {
                    return new CorporateAccountPaymentMethod(paymentMethod2, z);
                }
                if (ordinal == 7) {
                    return new PaymentMethod(paymentMethod2, PaymentType.APPLE_PAY, z);
                }
                // Ordinals 2 and 4, and any above 7, reach this line and throw, naming the payment
                // type in the message.
                throw new IllegalArgumentException("Unsupported payment method: "
                        .concat(String.valueOf(paymentMethod2.paymentMethodType)));
            }
            case 11:
                // Kind 11 throws NumberFormatException for text that is not a number and
                // NullPointerException for null; the parsed value is returned boxed as a Double.
                return Double.parseDouble((String) obj);
            case 12:
                // Each call builds a new formatter for the given locale.
                return new NumberFormatterImpl((FormatLocale) obj);
            case 13:
                // Kinds 13 to 15 read the feedback screen's title, comment field and details text;
                // kinds 16 and 17 read the image viewer's back button and image.
                return (TextViewBinder) ((LazyValue) ((FeedbackDetailsActivity) ((ControllerContract) obj)).titleBinder).getValue();
            case 14:
                return (TextFieldBinder) ((LazyValue) ((FeedbackDetailsActivity) ((ControllerContract) obj)).commentField).getValue();
            case 15:
                return (TextWidget) ((LazyValue) ((FeedbackDetailsActivity) ((ControllerContract) obj)).detailsText).getValue();
            case 16:
                return (BackButtonPresenter) ((LazyValue) ((ViewImageActivity) ((ConfigurableContract) obj)).backButton).getValue();
            case 17:
                return (ImageWidget) ((LazyValue) ((ViewImageActivity) ((ConfigurableContract) obj)).imageWidget).getValue();
            case 18:
                // Kinds 18 and 19 behave the same way, returning the menu item's type field.
                return (MenuItem2) ((menu.item.MenuItem2) obj).type;
            case 19:
                return (MenuItem2) ((menu.item.MenuItem2) obj).type;
            case 22:
                // Kind 22 returns the web browser screen's content view.
                return (WebContentView) ((LazyValue) ((WebBrowserActivity) ((SingleReceiverListener) obj)).webContent).getValue();
            case 23:
                return ((ActivityPresenter) ((OptionsScreen) obj)).getPresenter();
            case 24:
                // Kinds 24 to 26 read the taxi options screen's three controllers through
                // getValue.
                return (TextWidget) ((CustomerTaxiOptionsActivity) ((OptionsScreen) obj)).optionsController.getValue();
            case 25:
                return (TextWidget) ((CustomerTaxiOptionsActivity) ((OptionsScreen) obj)).selectionController.getValue();
            case 26:
                return (AndroidListScreen) ((CustomerTaxiOptionsActivity) ((OptionsScreen) obj)).doneController.getValue();
            case 27: {
                FilterOption taxiOptionEntry = (FilterOption) obj;
                // Kind 27 turns a filter option into a TaxiOptionItem that keeps its category and
                // selected flag; kind 28 reads the option back out of such an item.
                return new TaxiOptionItem(taxiOptionEntry.category, taxiOptionEntry.selected);
            }
            case 28:
                return ((TaxiOptionItem) obj).option;
            // Kinds 20, 21, 29 and up, and negative kinds: no code constructs them (their branches
            // are in ScreenStateMapperUnreachedCopies).
            default:
                return null;
        }
    }
}
