/*
 * Builds a registry of message classes and of factories keyed by message type id, kept in
 * containers inherited from BaseViewPresenter. The constructor fills three inherited fields: view
 * and data receive class objects, and maybeAdapter receives one factory per type id. The keys are
 * the same kind of number that each message's getId returns and that writeTo sends as field 1.
 * Everything is set up once in the constructor, and nothing in this class changes the containers
 * afterwards. The view-related overrides do no work and return null or false.
 */
package app.message;
import app.message.CardAccountRequestData;

import java.util.HashSet;

import app.api.ServiceMessageFactory;
import maps.MapHolder;
import app.ui.BaseViewPresenter;

/**
 * Stores its registrations in the view, data and maybeAdapter fields inherited from
 * BaseViewPresenter; the UI-facing methods below return null or false, or do nothing.
 */
public final class TypeRegistry extends BaseViewPresenter {
    /**
     * Fills the registry in one pass. view receives three classes and data receives all the
     * others, and a HashSet keeps a single copy if a class is added twice. maybeAdapter receives
     * one factory per type id, and each id appears once, so no put here replaces an earlier one.
     * For example, 1479, which the request data class in this document returns from getId and
     * writes as field 1, is bound to ServiceMessageFactory(28). Id 3378 is bound to a constructor
     * reference, and the cast to app.protocol.MessageBuilder gives that reference the functional
     * interface type Java needs to create it.
     */
    public TypeRegistry() {
        // Java requires the super call to come first. The casts below need view and data to hold a
        // HashSet and maybeAdapter to hold a MapHolder by the time it returns; otherwise
        // construction fails with ClassCastException, or with NullPointerException if a field is
        // null.
        super(3);
        ((HashSet) this.view).add(LongExtractor.class);
        ((HashSet) this.view).add(PixMessage.class);
        ((HashSet) this.view).add(ApplePayMessage.class);
        ((HashSet) this.data).add(PaymentRequestBase.class);
        ((HashSet) this.data).add(PaymentOrderResponseData.class);
        ((HashSet) this.data).add(RequestBase.class);
        ((HashSet) this.data).add(ResponseBase.class);
        ((HashSet) this.data).add(CardPaymentRequestData.class);
        ((HashSet) this.data).add(CardPaymentResponseData.class);
        ((HashSet) this.data).add(ApplePayPaymentRequestData.class);
        ((HashSet) this.data).add(ApplePayPaymentResponseData.class);
        ((HashSet) this.data).add(PixPaymentRequestData.class);
        ((HashSet) this.data).add(PixPaymentResponseData.class);
        ((HashSet) this.data).add(EWalletPaymentRequestData.class);
        ((HashSet) this.data).add(EWalletPaymentResponseData.class);
        ((HashSet) this.data).add(MtnPaymentRequestData.class);
        ((HashSet) this.data).add(MtnPaymentResponseData.class);
        ((HashSet) this.data).add(ApplePayTokenData.class);
        ((HashSet) this.data).add(CardAccountRequestData.class);
        ((HashSet) this.data).add(CardAccountResponseData.class);
        ((HashSet) this.data).add(ApplePayAccountRequestData.class);
        ((HashSet) this.data).add(ApplePayAccountResponseData.class);
        ((HashSet) this.data).add(PixAccountRequestData.class);
        ((HashSet) this.data).add(PixAccountResponseData.class);
        ((HashSet) this.data).add(EWalletAccountRequestData.class);
        ((HashSet) this.data).add(EWalletAccountResponseData.class);
        ((HashSet) this.data).add(MtnAccountRequestData.class);
        ((HashSet) this.data).add(MtnAccountResponseData.class);
        ((HashSet) this.data).add(MpesaAccountRequestData.class);
        ((HashSet) this.data).add(MpesaAccountResponseData.class);
        ((HashSet) this.data).add(MpesaPaymentRequestData.class);
        ((HashSet) this.data).add(MpesaPaymentResponseData.class);
        ((HashSet) this.data).add(ApplePayStripePaymentRequestData.class);
        ((HashSet) this.data).add(ApplePayStripePaymentResponseData.class);
        ((HashSet) this.data).add(ApplePayStripeAccountRequestData.class);
        ((HashSet) this.data).add(ApplePayStripeAccountResponseData.class);
        ((HashSet) this.data).add(ZainCashAccountRequestData.class);
        ((HashSet) this.data).add(ZainCashAccountResponseData.class);
        ((HashSet) this.data).add(ZainCashPaymentRequestData.class);
        ((HashSet) this.data).add(ZainCashPaymentResponseData.class);
        ((HashSet) this.data).add(DirectDebitAccountRequestData.class);
        ((HashSet) this.data).add(DirectDebitAccountResponseData.class);
        ((HashSet) this.data).add(DirectDebitPaymentRequestData.class);
        ((HashSet) this.data).add(DirectDebitPaymentResponseData.class);
        ((HashSet) this.data).add(BankTransferAccountRequestData.class);
        ((HashSet) this.data).add(BankTransferAccountResponseData.class);
        ((HashSet) this.data).add(BankTransferPaymentRequestData.class);
        ((HashSet) this.data).add(BankTransferPaymentResponseData.class);
        ((HashSet) this.data).add(RahalAccountRequestData.class);
        ((HashSet) this.data).add(RahalAccountResponseData.class);
        ((HashSet) this.data).add(RahalPaymentRequestData.class);
        ((HashSet) this.data).add(RahalPaymentResponseData.class);
        ((HashSet) this.data).add(VoucherAccountRequestData.class);
        ((HashSet) this.data).add(VoucherAccountResponseData.class);
        ((HashSet) this.data).add(VoucherPaymentRequestData.class);
        ((HashSet) this.data).add(VoucherPaymentResponseData.class);
        ((HashSet) this.data).add(MobileMoneyAccountRequestData.class);
        ((HashSet) this.data).add(MobileMoneyAccountResponseData.class);
        ((HashSet) this.data).add(MobileMoneyPaymentRequestData.class);
        ((HashSet) this.data).add(MobileMoneyPaymentResponseData.class);
        // type id -> factory creating the message of that id
        ((MapHolder) this.maybeAdapter).put(1473, new MessageSupplier(4));
        ((MapHolder) this.maybeAdapter).put(1474, new MessageSupplier(5));
        ((MapHolder) this.maybeAdapter).put(1475, new MessageSupplier(2));
        ((MapHolder) this.maybeAdapter).put(1476, new MessageSupplier(3));
        ((MapHolder) this.maybeAdapter).put(1477, new MessageProvider(7));
        ((MapHolder) this.maybeAdapter).put(1478, new MessageProvider(8));
        ((MapHolder) this.maybeAdapter).put(1479, new ServiceMessageFactory(28));
        ((MapHolder) this.maybeAdapter).put(1480, new ServiceMessageFactory(29));
        ((MapHolder) this.maybeAdapter).put(1481, new MessageSupplier(9));
        ((MapHolder) this.maybeAdapter).put(1482, new MessageSupplier(10));
        ((MapHolder) this.maybeAdapter).put(1483, new MessageFactory(5));
        ((MapHolder) this.maybeAdapter).put(1484, new MessageFactory(6));
        ((MapHolder) this.maybeAdapter).put(1485, new MessageFactory(21));
        ((MapHolder) this.maybeAdapter).put(1486, new MessageFactory(22));
        ((MapHolder) this.maybeAdapter).put(1487, new MessageProvider(4));
        ((MapHolder) this.maybeAdapter).put(1488, new MessageProvider(5));
        ((MapHolder) this.maybeAdapter).put(1489, new MessageProvider(6));
        ((MapHolder) this.maybeAdapter).put(1490, new ServiceMessageFactory(26));
        ((MapHolder) this.maybeAdapter).put(1491, new ServiceMessageFactory(27));
        ((MapHolder) this.maybeAdapter).put(1492, new MessageSupplier(7));
        ((MapHolder) this.maybeAdapter).put(1493, new MessageSupplier(8));
        // An Orange Money account's details (ExtraPayGateFactory's payload; this build's id).
        ((MapHolder) this.maybeAdapter).put(3378, (app.protocol.MessageBuilder) ExtraResponseData::new);
        ((MapHolder) this.maybeAdapter).put(1494, new MessageFactory(3));
        ((MapHolder) this.maybeAdapter).put(1495, new MessageFactory(4));
        ((MapHolder) this.maybeAdapter).put(1496, new MessageFactory(19));
        ((MapHolder) this.maybeAdapter).put(1497, new MessageFactory(20));
        ((MapHolder) this.maybeAdapter).put(1608, new MessageFactory(15));
        ((MapHolder) this.maybeAdapter).put(1609, new MessageFactory(16));
        ((MapHolder) this.maybeAdapter).put(1610, new MessageFactory(17));
        ((MapHolder) this.maybeAdapter).put(1611, new MessageFactory(18));
        ((MapHolder) this.maybeAdapter).put(1653, new MessageProvider(2));
        ((MapHolder) this.maybeAdapter).put(1654, new MessageProvider(3));
        ((MapHolder) this.maybeAdapter).put(1655, new MessageProvider(0));
        ((MapHolder) this.maybeAdapter).put(1656, new MessageProvider(1));
        ((MapHolder) this.maybeAdapter).put(1716, new MessageSupplier(27));
        ((MapHolder) this.maybeAdapter).put(1717, new MessageSupplier(28));
        ((MapHolder) this.maybeAdapter).put(1718, new MessageSupplier(29));
        ((MapHolder) this.maybeAdapter).put(1719, new ResponseFactory(0));
        ((MapHolder) this.maybeAdapter).put(1762, new MessageProvider(14));
        ((MapHolder) this.maybeAdapter).put(1763, new MessageProvider(15));
        ((MapHolder) this.maybeAdapter).put(1764, new MessageProvider(16));
        ((MapHolder) this.maybeAdapter).put(1765, new MessageProvider(17));
        ((MapHolder) this.maybeAdapter).put(1834, new MessageProvider(9));
        ((MapHolder) this.maybeAdapter).put(1835, new MessageProvider(10));
        ((MapHolder) this.maybeAdapter).put(1836, new MessageProvider(11));
        ((MapHolder) this.maybeAdapter).put(1837, new MessageProvider(12));
        ((MapHolder) this.maybeAdapter).put(1950, new MessageSupplier(12));
        ((MapHolder) this.maybeAdapter).put(1951, new MessageSupplier(13));
        ((MapHolder) this.maybeAdapter).put(1952, new MessageSupplier(14));
        ((MapHolder) this.maybeAdapter).put(1953, new MessageSupplier(15));
        ((MapHolder) this.maybeAdapter).put(1929, new MessageFactory(25));
        ((MapHolder) this.maybeAdapter).put(1930, new MessageFactory(26));
        ((MapHolder) this.maybeAdapter).put(1931, new MessageFactory(27));
        ((MapHolder) this.maybeAdapter).put(1932, new MessageFactory(28));
        ((MapHolder) this.maybeAdapter).put(2635, new MessageFactory(7));
        ((MapHolder) this.maybeAdapter).put(2605, new MessageFactory(8));
        ((MapHolder) this.maybeAdapter).put(2636, new MessageFactory(9));
        ((MapHolder) this.maybeAdapter).put(2606, new MessageFactory(10));
    }

    // A registry has no view: the view members of BaseViewPresenter do nothing here.
    @Override
    public void applyTransition(android.widget.TextView textView, boolean expanded) {
    }

    /**
     * Returns null rather than a Description, so a caller that dereferences the result throws
     * NullPointerException.
     */
    @Override
    public descriptions.Description describe() {
        return null;
    }

    /**
     * Like the two getters after it, returns null, so callers get no View, ImageView or ViewGroup
     * from a registry.
     */
    @Override
    public android.view.View getRootView() {
        return null;
    }

    @Override
    public android.widget.ImageView getImageView() {
        return null;
    }

    @Override
    public android.view.ViewGroup getContainer() {
        return null;
    }

    /**
     * Ignores both arguments and returns null instead of a listener.
     */
    @Override
    public android.view.ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(java.util.HashMap<?, ?> a, layout.LayoutHolder layoutHolder) {
        return null;
    }

    /**
     * Leaves the animator untouched for either value of isExpanded.
     */
    @Override
    public void configureAnimator(android.widget.TextView textView, android.view.ViewPropertyAnimator propertyAnimator, boolean isExpanded) {
    }

    /**
     * Always false, which fits applyTransition doing nothing in either state.
     */
    @Override
    public boolean isExpanded() {
        return false;
    }
}
