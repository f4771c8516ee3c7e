package app.callbacks;

import app.analytics.Analytics;
import app.holder3.Delegate;
import app.ui.animation.AnimationStyle;

/**
 * The report sender of the payment screens: it holds the reporter host, the result handler, the
 * session delegate and the analytics it was made with (AppComponentGraph.createReportSender).
 */
public final class PaymentProvider {
    public final BaseHost reporter;
    public final AnimationStyle handler;
    public final Delegate delegate;
    public final Analytics analytics;

    public PaymentProvider(BaseHost reporter, AnimationStyle handler, Delegate delegate, Analytics analytics) {
        this.reporter = reporter;
        this.handler = handler;
        this.delegate = delegate;
        this.analytics = analytics;
    }
}
