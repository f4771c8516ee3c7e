package screens;

/**
 * The add-credit-card screen as its controller sees it.
 */
public interface CreditCardScreen {
}
