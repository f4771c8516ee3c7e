package app.formatting;

import app.addressing.AddressServices;

/** Gives a screen the address services it formats addresses with. */
public class AddressFormatProvider {
    public final AddressServices services;

    public AddressFormatProvider(AddressServices services) {
        this.services = services;
    }
}
