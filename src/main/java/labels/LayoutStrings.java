package labels;

/** The texts of the add-card screen's layout: its title, the card section title, the inputs' hints and errors. */
public interface LayoutStrings {
    String title();

    String cardSectionTitle();

    String cardNumberHint();

    String nameHint();

    String expiryHint();

    String cvvHint();

    String documentHint();

    /** The errors the inputs show (app.card.entry.AddCreditCardController's validation). */
    String invalidCardNumberText();

    String invalidExpiryText();

    String invalidCvvText();

    String requiredFieldText();
}
