/*
 * Carries, read-only, what the card-entry screen needs for each card-holder field: the value
 * entered so far, paired with a flag saying whether the field must be filled. The object is built
 * once through a single positional constructor and never changed afterwards; nothing is checked,
 * so nulls and empty strings are kept as given.
 */
package app.phone;

/**
 * What the card-entry screen shows about the card holder: the entered card details (billingInfo),
 * then each holder field with whether it must be filled. billingCountry is the country's phone
 * code entry.
 */
public final class CardholderInfo {
    /**
     * Kept as an untyped object; this class never reads or inspects it.
     */
    public final Object billingInfo;
    /**
     * These three flags have no matching value field in this class, unlike the holder fields
     * below, each of which is followed by its own flag.
     */
    public final boolean numberMandatory;
    public final boolean expiryDateMandatory;
    public final boolean cvvMandatory;
    public final String fullName;
    public final boolean nameMandatory;
    public final String email;
    public final boolean emailMandatory;
    public final String dni;
    public final boolean dniMandatory;
    public final Object billingCountry;
    public final boolean countryMandatory;
    public final String city;
    public final boolean cityMandatory;
    public final String streetAddress;
    public final boolean streetMandatory;
    public final String payerName;
    public final boolean payerNameMandatory;
    public final String phoneNumber;
    public final boolean phoneNumberMandatory;

    /**
     * Arguments are positional and many neighbouring ones are booleans, so each must be passed in
     * field order; a swapped pair still compiles and marks the wrong field as mandatory.
     */
    public CardholderInfo(Object billingInfo,
            boolean numberMandatory,
            boolean expiryDateMandatory,
            boolean cvvMandatory,
            String fullName,
            boolean nameMandatory,
            String email,
            boolean emailMandatory,
            String dni,
            boolean dniMandatory,
            Object billingCountry,
            boolean countryMandatory,
            String city,
            boolean cityMandatory,
            String streetAddress,
            boolean streetMandatory,
            String payerName,
            boolean payerNameMandatory,
            String phoneNumber,
            boolean phoneNumberMandatory) {
        this.billingInfo = billingInfo;
        this.numberMandatory = numberMandatory;
        this.expiryDateMandatory = expiryDateMandatory;
        this.cvvMandatory = cvvMandatory;
        this.fullName = fullName;
        this.nameMandatory = nameMandatory;
        this.email = email;
        this.emailMandatory = emailMandatory;
        this.dni = dni;
        this.dniMandatory = dniMandatory;
        this.billingCountry = billingCountry;
        this.countryMandatory = countryMandatory;
        this.city = city;
        this.cityMandatory = cityMandatory;
        this.streetAddress = streetAddress;
        this.streetMandatory = streetMandatory;
        this.payerName = payerName;
        this.payerNameMandatory = payerNameMandatory;
        this.phoneNumber = phoneNumber;
        this.phoneNumberMandatory = phoneNumberMandatory;
    }
}
