package app.logging;

import logging.LogMessage;

/** Makes the log message of an action when it is logged. */
public interface MessageSupplier {
    LogMessage message();
}
