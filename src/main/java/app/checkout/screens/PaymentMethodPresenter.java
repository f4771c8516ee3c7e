/*
 * Binds payment options to card rows and turns a tapped option into a PaymentMethodEvent. apply
 * picks the action from the option's PaymentType. dispatch fills a CardViewHolder's icon, main
 * text, expiration row, accessory and tick from the item and from the owning FlowHandler's
 * context, image loader and labels. Both methods cast by type, so a CREDIT_CARD item must be a
 * CreditCardPaymentMethod and a CORPORATE_ACCOUNT item a CorporateAccountPaymentMethod. The row
 * passed to dispatch must be a CardViewHolder.
 */
package app.checkout.screens;
import app.api.PaymentType;
import app.checkout.screens.CartScreen;

import app.customer.ui.CardViewHolder;
import app.event.PaymentMethodAction;
import app.event.PaymentMethodEvent;
import app.fare.FareUtilsKt;
import app.network3.ImageLoader;
import app.context.OrderContext;
import app.fare2.RideUtils;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.widgets.CardAccessoryBinder;
import app.ui5.TextStyleHolder;
import app.util3.CollectionUtils;
import app.status.StatusLevel;

import functions.Callback;
import util.compare.Dispatcher;

public final class PaymentMethodPresenter implements Dispatcher, Callback<PaymentMethod, PaymentMethodEvent> {

    /**
     * Supplies the order context, image loader and label set that are read during binding.
     */
    public final FlowHandler owner;

    public PaymentMethodPresenter(FlowHandler owner) {
        this.owner = owner;
    }

    // Maps a chosen payment method to the action it triggers.
    @Override
    public PaymentMethodEvent apply(PaymentMethod paymentMethod) {
        FlowHandler handler = owner;
        handler.getClass();
        // Types that need no further input select the method by its PaymentMethod2 details. Card
        // types either open the add-card action or store the card's label.
        switch (paymentMethod.type) {
            case CASH:
            case TERMINAL:
            case WALLET:
            case APPLE_PAY:
            case CORPORATE_ACCOUNT: {
                return new PaymentMethodEvent(PaymentMethodAction.SELECT_PAYMENT_METHOD, paymentMethod.details);
            }
            case CREDIT_CARD: {
                CreditCardPaymentMethod card = (CreditCardPaymentMethod) paymentMethod;
                // A card marked notAdded gets the same ADD_CARD event as the empty card slot, with
                // no payload. An added card sends cardId, which holds the branded label, as the
                // STORE_SELECTED_CARD payload.
                if (card.notAdded) {
                    return new PaymentMethodEvent(PaymentMethodAction.ADD_CARD, null);
                } else {
                    return new PaymentMethodEvent(PaymentMethodAction.STORE_SELECTED_CARD, card.cardId);
                }
            }
            case CREDIT_CARD_EMPTY: {
                return new PaymentMethodEvent(PaymentMethodAction.ADD_CARD, null);
            }
            default:
                // Any other PaymentType value ends here with an IllegalArgumentException naming
                // the type. A null type fails earlier, with a NullPointerException from the
                // switch.
                throw new IllegalArgumentException("Unknown payment type: " + paymentMethod.type);
        }
    }

    @Override
    public void dispatch(Object listener, util.compare.DiffItemContract effector) {
        // The listener argument carries the item and the effector carries the row. Because the row
        // is cast to CartScreen and then to CardViewHolder, it must be both.
        PaymentMethod item = (PaymentMethod) listener;
        CartScreen holder = (CartScreen) effector;
        OrderContext orderContext = owner.context;
        icons.IconProvider imageLoader = owner.imageLoader;
        PaymentType type = item.type;

        boolean enabled = item.enabled;

        // Each branch sets the icon, the main text and the visibility of the expiration row,
        // accessory and tick, so values left on the holder by an earlier bind are overwritten. A
        // type that matches no branch leaves the row unchanged.
        if (type == PaymentType.CREDIT_CARD) {
            CreditCardPaymentMethod card = (CreditCardPaymentMethod) item;

            boolean isDefault = card.defaultSelected;
            String expirationText = card.expiryText;

            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            // The card brand is turned into an icon name by FareUtilsKt.cardTypeName, while the
            // other branches pass fixed icon names.
            RideUtils.loadCardIcon(imageLoader, FareUtilsKt.cardTypeName(card.cardBrand), imageWidget);
            CardAccessoryBinder accountHolder = cardViewHolder.accessory;
            TextStyleHolder textStyleHolder = cardViewHolder.expirationView;
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            textViewBinder.setText(card.maskedNumber);
            // The expiration row is shown only when CollectionUtils.isNonEmpty accepts
            // expiryText. The text is set either way.
            textStyleHolder.setVisible(CollectionUtils.isNonEmpty(expirationText));
            textStyleHolder.setText(expirationText);
            // An expired card shows its expiry text in the ERROR style; every other card uses
            // NORMAL.
            textStyleHolder.setAppearance(card.expired ? app.style.TextStyle.ERROR : app.style.TextStyle.NORMAL);
            // The accessory is hidden only for an added card that is not the default. When it
            // is shown, the default label takes precedence over the other label.
            if (!card.notAdded && !isDefault) {
                accountHolder.setVisible(false);
            } else {
                // For example, notAdded true with defaultSelected false shows otherLabel, while
                // defaultSelected true shows defaultLabel whatever notAdded is.
                accountHolder.setVisible(true);
                accountHolder.setText(
                        isDefault ? orderContext.current().defaultLabel() : orderContext.current().otherLabel());
            }
            // The tick follows enabled alone, so an expired card that is enabled still shows it.
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.CREDIT_CARD_EMPTY) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "CREDIT_CARD", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            // The empty-card slot reuses the card row. It shows the emptyCard label as its main
            // text and hides the expiration row and accessory.
            String emptyCard = owner.labels().emptyCard();
            textViewBinder.setText(emptyCard);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.TERMINAL) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "PAYMENT_TERMINAL", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            String terminal = owner.labels().terminal();
            textViewBinder.setText(terminal);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.CASH) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "PAYMENT_CASH", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            String cash = owner.labels().cash();
            textViewBinder.setText(cash);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.WALLET) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "PAYMENT_WALLET", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            String wallet = owner.labels().wallet();
            textViewBinder.setText(wallet);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.CORPORATE_ACCOUNT) {
            // Corporate rows show the account name copied from PaymentMethod2 at construction
            // instead of a label from owner.labels().
            CorporateAccountPaymentMethod accountMethod = (CorporateAccountPaymentMethod) item;

            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "PAYMENT_CORPORATE", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            textViewBinder.setText(accountMethod.accountName);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        } else if (type == PaymentType.APPLE_PAY) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            ImageWidget imageWidget = cardViewHolder.iconView;
            RideUtils.loadCardIcon(imageLoader, "APPLE_PAY", imageWidget);
            TextViewBinder textViewBinder = cardViewHolder.numberView;
            // This label is a fixed string rather than one read from owner.labels().
            String applePay = "Apple Pay";
            textViewBinder.setText(applePay);
            cardViewHolder.expirationView.setVisible(false);
            cardViewHolder.accessory.setVisible(false);
            cardViewHolder.tickView.setVisible(enabled);
        }
    }
}
