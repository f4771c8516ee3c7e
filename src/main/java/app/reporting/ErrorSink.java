package app.reporting;

import android.util.Log;

import app.dispatch7.PaymentAnalytics;
import app.transport.RequestExecutor;
import reporting.ErrorReporter;

/**
 * Takes the errors of the card-challenge flow that are not shown to the user. It keeps the analytics
 * executor and request factory of the flow it reports for, and writes each error to the log.
 */
public final class ErrorSink implements ErrorReporter {
    public final RequestExecutor executor;
    public final PaymentAnalytics requestFactory;

    public ErrorSink(RequestExecutor executor, PaymentAnalytics requestFactory) {
        this.executor = executor;
        this.requestFactory = requestFactory;
    }

    @Override
    public void report(Throwable error) {
        Log.w("ErrorSink", "Unexpected error in the challenge flow", error);
    }
}
