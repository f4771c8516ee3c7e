package strings;

/** The texts of the main screen's map card (the add-payment-card prompt). */
public interface MainStrings {

    String mapCardHeader();

    String addCardTitle();

    String addCardDescription();

    String addCardHint();

    String addCardButton();
}
