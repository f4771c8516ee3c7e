package app.message;
import app.message.CardAccountRequestData;

import java.util.HashSet;

import app.api.ServiceMessageFactory;
import maps.MapHolder;
import app.ui.BaseViewPresenter;

/**
 * Registry filled once in the constructor. state and model are sets of message classes, and
 * HashSet ignores repeated adds, so their order carries no meaning. model lists base classes such
 * as PaymentRequestBase next to subclasses like ApplePayPaymentRequestData. extra maps numeric
 * type ids to factories.
 */
public final class TypeRegistry extends BaseViewPresenter {
    /**
     * state and model are cast to HashSet and extra to MapHolder. The superclass constructor must
     * already have created them with those types, otherwise the first cast throws
     * ClassCastException.
     */
    public TypeRegistry() {
        // The keys in extra are the same numbers that message classes return from getId; for
        // example, 1479 is ApplePayPaymentRequestData.getId(). A new message class needs its id
        // added there with a factory. Each key appears once. Keys are not listed in ascending
        // order, for example 2635 comes before 2605.
        super(3);
        ((HashSet) this.state).add(LongExtractor.class);
        ((HashSet) this.state).add(PixMessage.class);
        ((HashSet) this.state).add(ApplePayMessage.class);
        ((HashSet) this.model).add(PaymentRequestBase.class);
        ((HashSet) this.model).add(PaymentOrderResponseData.class);
        ((HashSet) this.model).add(RequestBase.class);
        ((HashSet) this.model).add(ResponseBase.class);
        ((HashSet) this.model).add(CardPaymentRequestData.class);
        ((HashSet) this.model).add(CardPaymentResponseData.class);
        ((HashSet) this.model).add(ApplePayPaymentRequestData.class);
        ((HashSet) this.model).add(ApplePayPaymentResponseData.class);
        ((HashSet) this.model).add(PixPaymentRequestData.class);
        ((HashSet) this.model).add(PixPaymentResponseData.class);
        ((HashSet) this.model).add(EWalletPaymentRequestData.class);
        ((HashSet) this.model).add(EWalletPaymentResponseData.class);
        ((HashSet) this.model).add(MtnPaymentRequestData.class);
        ((HashSet) this.model).add(MtnPaymentResponseData.class);
        ((HashSet) this.model).add(ApplePayTokenData.class);
        ((HashSet) this.model).add(CardAccountRequestData.class);
        ((HashSet) this.model).add(CardAccountResponseData.class);
        ((HashSet) this.model).add(ApplePayAccountRequestData.class);
        ((HashSet) this.model).add(ApplePayAccountResponseData.class);
        ((HashSet) this.model).add(PixAccountRequestData.class);
        ((HashSet) this.model).add(PixAccountResponseData.class);
        ((HashSet) this.model).add(EWalletAccountRequestData.class);
        ((HashSet) this.model).add(EWalletAccountResponseData.class);
        ((HashSet) this.model).add(MtnAccountRequestData.class);
        ((HashSet) this.model).add(MtnAccountResponseData.class);
        ((HashSet) this.model).add(MpesaAccountRequestData.class);
        ((HashSet) this.model).add(MpesaAccountResponseData.class);
        ((HashSet) this.model).add(MpesaPaymentRequestData.class);
        ((HashSet) this.model).add(MpesaPaymentResponseData.class);
        ((HashSet) this.model).add(ApplePayStripePaymentRequestData.class);
        ((HashSet) this.model).add(ApplePayStripePaymentResponseData.class);
        ((HashSet) this.model).add(ApplePayStripeAccountRequestData.class);
        ((HashSet) this.model).add(ApplePayStripeAccountResponseData.class);
        ((HashSet) this.model).add(ZainCashAccountRequestData.class);
        ((HashSet) this.model).add(ZainCashAccountResponseData.class);
        ((HashSet) this.model).add(ZainCashPaymentRequestData.class);
        ((HashSet) this.model).add(ZainCashPaymentResponseData.class);
        ((HashSet) this.model).add(DirectDebitAccountRequestData.class);
        ((HashSet) this.model).add(DirectDebitAccountResponseData.class);
        ((HashSet) this.model).add(DirectDebitPaymentRequestData.class);
        ((HashSet) this.model).add(DirectDebitPaymentResponseData.class);
        ((HashSet) this.model).add(BankTransferAccountRequestData.class);
        ((HashSet) this.model).add(BankTransferAccountResponseData.class);
        ((HashSet) this.model).add(BankTransferPaymentRequestData.class);
        ((HashSet) this.model).add(BankTransferPaymentResponseData.class);
        ((HashSet) this.model).add(RahalAccountRequestData.class);
        ((HashSet) this.model).add(RahalAccountResponseData.class);
        ((HashSet) this.model).add(RahalPaymentRequestData.class);
        ((HashSet) this.model).add(RahalPaymentResponseData.class);
        ((HashSet) this.model).add(VoucherAccountRequestData.class);
        ((HashSet) this.model).add(VoucherAccountResponseData.class);
        ((HashSet) this.model).add(VoucherPaymentRequestData.class);
        ((HashSet) this.model).add(VoucherPaymentResponseData.class);
        ((HashSet) this.model).add(MobileMoneyAccountRequestData.class);
        ((HashSet) this.model).add(MobileMoneyAccountResponseData.class);
        ((HashSet) this.model).add(MobileMoneyPaymentRequestData.class);
        ((HashSet) this.model).add(MobileMoneyPaymentResponseData.class);
        // type id -> factory creating the message of that id
        ((MapHolder) this.extra).put(1473, new MessageSupplier(4));
        ((MapHolder) this.extra).put(1474, new MessageSupplier(5));
        ((MapHolder) this.extra).put(1475, new MessageSupplier(2));
        ((MapHolder) this.extra).put(1476, new MessageSupplier(3));
        ((MapHolder) this.extra).put(1477, new MessageProvider(7));
        ((MapHolder) this.extra).put(1478, new MessageProvider(8));
        ((MapHolder) this.extra).put(1479, new ServiceMessageFactory(28));
        ((MapHolder) this.extra).put(1480, new ServiceMessageFactory(29));
        ((MapHolder) this.extra).put(1481, new MessageSupplier(9));
        ((MapHolder) this.extra).put(1482, new MessageSupplier(10));
        ((MapHolder) this.extra).put(1483, new MessageFactory(5));
        ((MapHolder) this.extra).put(1484, new MessageFactory(6));
        ((MapHolder) this.extra).put(1485, new MessageFactory(21));
        ((MapHolder) this.extra).put(1486, new MessageFactory(22));
        ((MapHolder) this.extra).put(1487, new MessageProvider(4));
        ((MapHolder) this.extra).put(1488, new MessageProvider(5));
        ((MapHolder) this.extra).put(1489, new MessageProvider(6));
        ((MapHolder) this.extra).put(1490, new ServiceMessageFactory(26));
        ((MapHolder) this.extra).put(1491, new ServiceMessageFactory(27));
        ((MapHolder) this.extra).put(1492, new MessageSupplier(7));
        ((MapHolder) this.extra).put(1493, new MessageSupplier(8));
        ((MapHolder) this.extra).put(1494, new MessageFactory(3));
        ((MapHolder) this.extra).put(1495, new MessageFactory(4));
        ((MapHolder) this.extra).put(1496, new MessageFactory(19));
        ((MapHolder) this.extra).put(1497, new MessageFactory(20));
        ((MapHolder) this.extra).put(1608, new MessageFactory(15));
        ((MapHolder) this.extra).put(1609, new MessageFactory(16));
        ((MapHolder) this.extra).put(1610, new MessageFactory(17));
        ((MapHolder) this.extra).put(1611, new MessageFactory(18));
        ((MapHolder) this.extra).put(1653, new MessageProvider(2));
        ((MapHolder) this.extra).put(1654, new MessageProvider(3));
        ((MapHolder) this.extra).put(1655, new MessageProvider(0));
        ((MapHolder) this.extra).put(1656, new MessageProvider(1));
        ((MapHolder) this.extra).put(1716, new MessageSupplier(27));
        ((MapHolder) this.extra).put(1717, new MessageSupplier(28));
        ((MapHolder) this.extra).put(1718, new MessageSupplier(29));
        ((MapHolder) this.extra).put(1719, new ResponseFactory(0));
        ((MapHolder) this.extra).put(1762, new MessageProvider(14));
        ((MapHolder) this.extra).put(1763, new MessageProvider(15));
        ((MapHolder) this.extra).put(1764, new MessageProvider(16));
        ((MapHolder) this.extra).put(1765, new MessageProvider(17));
        ((MapHolder) this.extra).put(1834, new MessageProvider(9));
        ((MapHolder) this.extra).put(1835, new MessageProvider(10));
        ((MapHolder) this.extra).put(1836, new MessageProvider(11));
        ((MapHolder) this.extra).put(1837, new MessageProvider(12));
        ((MapHolder) this.extra).put(1950, new MessageSupplier(12));
        ((MapHolder) this.extra).put(1951, new MessageSupplier(13));
        ((MapHolder) this.extra).put(1952, new MessageSupplier(14));
        ((MapHolder) this.extra).put(1953, new MessageSupplier(15));
        ((MapHolder) this.extra).put(1929, new MessageFactory(25));
        ((MapHolder) this.extra).put(1930, new MessageFactory(26));
        ((MapHolder) this.extra).put(1931, new MessageFactory(27));
        ((MapHolder) this.extra).put(1932, new MessageFactory(28));
        ((MapHolder) this.extra).put(2635, new MessageFactory(7));
        ((MapHolder) this.extra).put(2605, new MessageFactory(8));
        ((MapHolder) this.extra).put(2636, new MessageFactory(9));
        ((MapHolder) this.extra).put(2606, new MessageFactory(10));
    }
}
