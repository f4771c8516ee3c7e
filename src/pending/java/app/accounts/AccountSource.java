package app.accounts;

import app.message.AddressType;
import app.store.WaypointValue;
import app.text.AddressLabelFormatter;
import app.util3.Label;
import logging.Logger;

/** Holds the address label formatter that list rows and route points use to build their texts. */
public final class AccountSource {
    public final AddressLabelFormatter labelFormatter;
    public final AddressLabelFormatter formatter;
    public final Logger logger = Logger.forClass(AccountSource.class);

    public AccountSource(AddressLabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
        this.formatter = labelFormatter;
    }

    /** The label of a route point: its title first, then its address. */
    public Label describe(WaypointValue value) {
        Label label = new Label();
        labelFormatter.fill(label, AddressType.ADDRESS_POINT, value.address, value.title,
                value.getLocation(), false, true);
        return label;
    }
}
