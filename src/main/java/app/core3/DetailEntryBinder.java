package app.core3;

import java.text.Format;

import app.message.Money;

/**
 * What binds the rows of a payment's details (amount, date, time, total): the formatters it writes
 * them with. The transaction details screen (FlowScreen kind 0) is one.
 */
public interface DetailEntryBinder {

    /** Formats amounts for display. */
    interface AmountFormatter {
        String format(Money amount);

        /** The amount with its sign shown: "+" when plus, else "-". */
        String formatWithSign(Money amount, Boolean plus);
    }

    /** The date and time formats. */
    final class DateFormats {
        public final Format dateFormat;
        public final Format timeFormat;

        public DateFormats(Format dateFormat, Format timeFormat) {
            this.dateFormat = dateFormat;
            this.timeFormat = timeFormat;
        }
    }

    /** The formatters the rows use. */
    interface Formatters {
        AmountFormatter amounts();

        DateFormats dates();
    }

    Formatters getFormatters();
}
