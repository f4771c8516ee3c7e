package app.accounts;

import app.message.AddressType;
import app.store.WaypointValue;
import app.text.AddressLabelFormatter;
import app.util3.Label;
import logging.Logger;

/**
 * Holds the address label formatter that list rows and route points use to build their texts. The
 * settings provider builds it for the screens that take it as their fw.AddressFormatter.
 */
public final class AccountSource extends fw.AddressFormatter {
    public final AddressLabelFormatter labelFormatter;
    public final AddressLabelFormatter formatter;
    public final Logger logger = Logger.forClass(AccountSource.class);
    public app.context.OrderContext context;

    public AccountSource(AddressLabelFormatter labelFormatter) {
        super(new nz.Formatters(labelFormatter));
        this.labelFormatter = labelFormatter;
        this.formatter = labelFormatter;
    }

    /** Built from the order context; the label formatter keeps no state, so a new one serves. */
    public AccountSource(app.context.OrderContext context) {
        this(new AddressLabelFormatter());
        this.context = context;
    }

    /** The label of a route point: its title first, then its address. */
    public Label describe(WaypointValue value) {
        Label label = new Label();
        labelFormatter.fill(label, AddressType.ADDRESS_POINT, value.address, value.title,
                value.getLocation(), false, true);
        return label;
    }
}
