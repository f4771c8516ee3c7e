package app.feature;

/** Formats a tip option for the trip screen (an amount or a percentage). */
public interface TipFormatter {
    Formatted format(Object option);

    /** A formatted value, read as text. */
    interface Formatted {
        CharSequence asText();
    }
}
