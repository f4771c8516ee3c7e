package app.callbacks;

/**
 * A card as entered by the user, to be sent to the payment gateways: number, expiry month and
 * year (null when not parsed), CVV, billing details and the payer's national phone number.
 */
public final class CardData {
    public final String cardNumber;
    public final Integer month;
    public final Integer year;
    public String cvv;
    public final String postalCode;
    public final String cardOwner;
    public final String email;
    public final String dni;
    public final String countryCode;
    public final String city;
    public final String address;
    public final String name;
    public final String phoneNumber;

    public CardData(String cardNumber, Integer month, Integer year, String cvv, String postalCode,
            String cardOwner, String email, String dni, String countryCode, String city,
            String address, String name, String phoneNumber) {
        this.cardNumber = cardNumber;
        this.month = month;
        this.year = year;
        this.cvv = cvv;
        this.postalCode = postalCode;
        this.cardOwner = cardOwner;
        this.email = email;
        this.dni = dni;
        this.countryCode = countryCode;
        this.city = city;
        this.address = address;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    /** Leaves the card number and CVV out, so the text is safe to log. */
    @Override
    public String toString() {
        return "CardData(month=" + month + ", year=" + year + ", countryCode=" + countryCode + ")";
    }
}
