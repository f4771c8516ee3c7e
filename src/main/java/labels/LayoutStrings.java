package labels;

/** The texts of the add-card screen's layout: its title, the card section title and the inputs' hints. */
public interface LayoutStrings {
    String title();

    String cardSectionTitle();

    String cardNumberHint();

    String nameHint();

    String expiryHint();

    String cvvHint();

    String documentHint();
}
