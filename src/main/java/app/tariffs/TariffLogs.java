package app.tariffs;

import logging.Logger;

/**
 * The logger of the tariff and availability code.
 */
public final class TariffLogs {
    public static final Logger LOGGER = Logger.forClass(TariffLogs.class);

    private TariffLogs() {
    }
}
