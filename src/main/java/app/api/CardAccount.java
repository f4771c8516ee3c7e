package app.api;

/** A company's card payment gateway, to which a new card is sent for validation. */
public final class CardAccount {
}
