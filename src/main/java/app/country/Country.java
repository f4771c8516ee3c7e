package app.country;

/** A country a phone number or region can belong to. */
public class Country {
}
