package expiration;

/** The view contract of the card expiry-date picker modal (month and year pickers, confirm and cancel). */
public interface ExpirationDateView {
}
