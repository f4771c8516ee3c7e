package cards;

/** An item of a card list that belongs to one saved card, named by its id. */
public interface CardHolder {
    String cardId();
}
