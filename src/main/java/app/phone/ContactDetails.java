/*
 * Holds a country code, number and email as three final strings, stored exactly as passed, nulls
 * included.
 */
package app.phone;

public final class ContactDetails {

    public final String countryCode;
    public final String number;
    public final String email;

    public ContactDetails(String countryCode, String number, String email) {
        this.countryCode = countryCode;
        this.number = number;
        this.email = email;
    }
}
