package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date and time formats of one locale. Each format takes a Date or epoch milliseconds (a Long), as
 * java.text.Format does.
 */
public class DateFormatter {

    public final DateFormat dateTime;
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;
    /** The full weekday name, as in "Monday". */
    public final DateFormat weekdayFormat;

    public DateFormatter(Locale locale) {
        this.dateTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.weekdayFormat = new SimpleDateFormat("EEEE", locale);
    }
}
