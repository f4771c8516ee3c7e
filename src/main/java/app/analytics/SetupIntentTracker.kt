package app.analytics

import app.dispatch7.PaymentAnalytics

/**
 * Tracks the confirmation of a card setup intent: requests are built by requestBuilder and handed
 * to the sink that sends analytics requests.
 */
class SetupIntentTracker(
    @JvmField val requestBuilder: PaymentAnalytics,
    private val sink: (Any?) -> Unit,
) {
    /** The failure's message, or null when the result succeeded. */
    fun errorMessage(result: Result<*>): String? = result.exceptionOrNull()?.message

    /** Hands the analytics request to the sink. */
    fun track(request: Any?) {
        sink(request)
    }
}
