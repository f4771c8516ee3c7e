package app.addressing;

import app.text.AddressFormatter;

/** The address services of a screen: formatter writes an address's text into a label. */
public final class AddressServices {
    public final AddressFormatter formatter;

    public AddressServices(AddressFormatter formatter) {
        this.formatter = formatter;
    }
}
