package cardscan;

import logging.Logger2;

/**
 * The card scanner of the add-card screen: the scan sheet it opens, where a scanned card number
 * goes, and where scan failures are logged. The screen fills the fields when it is built.
 */
public final class CardScanner {
    public Object cardScanSheet;
    public Object cardNumberConsumer;
    public Logger2 logger;
}
