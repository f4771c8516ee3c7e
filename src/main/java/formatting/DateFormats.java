package formatting;

import java.text.DateFormat;

import logging.Logger2;

/**
 * The date and time formats the screens use, in the device's locale; log takes the warnings of
 * date parsing and formatting.
 */
public final class DateFormats {
    public static final Logger2 log = Logger2.forClass(DateFormats.class);

    public final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
}
