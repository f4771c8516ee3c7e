package app.country;

/** A country a phone number or region can belong to. */
public class Country {
    /** The country's calling code with its plus, e.g. "+1"; a phone entered for it follows it. */
    public String dialCode;
}
