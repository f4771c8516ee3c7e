// Stand-in for the Stripe Android SDK's handler of next actions it does not support, which is not
// served here: the fallback when no WeChat Pay handler can be loaded. It handles nothing.
package y20;

import com.stripe.android.payments.core.authentication.PaymentNextActionHandler;

public final class g_2 implements PaymentNextActionHandler<Object> {
}
