package cardscan;

import java.util.function.Consumer;

/**
 * Receives the outcome of a card scan (kind 0: the add-card screen's scanner). A scanned number
 * goes to the scanner's card number consumer, a failure is logged, and a cancelled scan does
 * nothing.
 */
public final class CardScanCallback implements Consumer<Object> {
    public final CardScanner scanner;
    public final int kind;

    public CardScanCallback(CardScanner scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        if (result instanceof CharSequence) {
            Object consumer = scanner.cardNumberConsumer;
            if (consumer instanceof Consumer) {
                ((Consumer<Object>) consumer).accept(result.toString());
            }
        } else if (result instanceof Throwable) {
            if (scanner.logger != null) {
                scanner.logger.error("Card scan failed", (Throwable) result);
            }
        }
    }
}
