package nz;

import app.text.AddressLabelFormatter;

/** The text formatters shared by the screens: for now the one that fills address labels. */
public final class Formatters {
    public final AddressLabelFormatter addressFormatter;

    public Formatters() {
        this(new AddressLabelFormatter());
    }

    public Formatters(AddressLabelFormatter addressFormatter) {
        this.addressFormatter = addressFormatter;
    }
}
