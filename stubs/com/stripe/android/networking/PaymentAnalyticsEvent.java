// Stand-in for the Stripe Android SDK, which is not served here: the names of the analytics events
// that the app's payment code logs. Only the events the app uses are listed; nothing is sent.
package com.stripe.android.networking;

public enum PaymentAnalyticsEvent {
    PaymentMethodCreate,
    PaymentIntentConfirm,
    SetupIntentConfirm,
    CardMetadataPublishableKeyAvailable,
    CardMetadataPublishableKeyUnavailable
}
