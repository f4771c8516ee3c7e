package cards;

/** The saved cards screen as its presenter sees it; the presenter reaches the views through the screen's bindings. */
public interface CreditCardsContract {
}
