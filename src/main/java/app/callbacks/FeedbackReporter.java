package app.callbacks;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Files a piece of feedback under its topic (a trip rating under RATE, a payment method action
 * with no value); the future completes once it is sent.
 */
public interface FeedbackReporter {
    ListenableFuture<?> report(Enum<?> topic, Integer value);
}
