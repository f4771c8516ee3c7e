package app.phone;

/**
 * What the card-entry screen shows for the postal code: the entered code, the field's label
 * (ZIP code in the US) and whether it must be filled.
 */
public final class PostalCodeInfo {
    public final String postalCode;
    public final String label;
    public final boolean required;

    public PostalCodeInfo(String postalCode, String label, boolean required) {
        this.postalCode = postalCode;
        this.label = label;
        this.required = required;
    }
}
