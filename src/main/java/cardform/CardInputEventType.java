package cardform;

/** The events a card input sends. */
public enum CardInputEventType {
    SET_CVV
}
