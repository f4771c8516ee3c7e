package accountscreen;

/**
 * The payment account details screen as its controller sees it.
 */
public interface PaymentAccountDetailsScreen extends app.ui.payment.PaymentScreenDependencies {
}
