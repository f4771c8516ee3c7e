package cardinfo;

import com.stripe.android.networking.PaymentAnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * What the card metadata repository is made from: the app context, the analytics request
 * dispatcher and the product usage tokens; it keeps the analytics events it logs, in order.
 */
public final class CardMetadataSource {
    public final Object appContext;
    public final Object requestDispatcher;
    public final Object usageTokens;
    public final List<Object[]> loggedEvents = new ArrayList<>();

    public CardMetadataSource(Object appContext, Object requestDispatcher, Object usageTokens) {
        this.appContext = appContext;
        this.requestDispatcher = requestDispatcher;
        this.usageTokens = usageTokens;
    }

    /** Records event with the publishable key it was logged for. */
    public void logEvent(PaymentAnalyticsEvent event, String publishableKey) {
        loggedEvents.add(new Object[] {event, publishableKey});
    }
}
