/*
 * Builds the log message for a failed item of an RxCompletableContainer, using the supplier's
 * stored value string as the single placeholder argument.
 */
package singleton;

import logging.LogMessage;
import logging.LogMessageSource;

public final class CompletableContainerLogger implements LogMessageSource {
    public final ValueSupplier supplier;

    public CompletableContainerLogger(ValueSupplier valueSupplier) {
        this.supplier = valueSupplier;
    }

    @Override
    public final LogMessage createMessage() {
        return new LogMessage("Exception happened in item of RxCompletableContainer: {}", new Object[]{this.supplier.value.toString()});
    }
}
