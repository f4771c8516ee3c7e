package app.core3;

import java.text.Format;

import app.message.Money;

/** Binds the rows of a payment's details (amount, date, time, total): the formatters it writes them with. */
public final class DetailEntryBinder {

    /** Formats amounts for display. */
    public interface AmountFormatter {
        String format(Money amount);

        /** The amount with its sign shown (a refund or a charge). */
        String formatWithSign(Money amount, Boolean negative);
    }

    /** The date and time formats. */
    public static final class DateFormats {
        public final Format dateFormat;
        public final Format timeFormat;

        public DateFormats(Format dateFormat, Format timeFormat) {
            this.dateFormat = dateFormat;
            this.timeFormat = timeFormat;
        }
    }

    /** The formatters the rows use. */
    public interface Formatters {
        AmountFormatter amounts();

        DateFormats dates();
    }

    public final Formatters formatters;

    public DetailEntryBinder(Formatters formatters) {
        this.formatters = formatters;
    }
}
