package cardform;

/** The events a card form field sends. */
public enum CardFieldEventType {
    SET_CVV
}
