package app.context;

import app.format.DateFormatter;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import strings.LocalizedStrings;

/** What a screen formats its texts with: the localized strings and the date, number and money formatters. */
public interface FormatContext {
    LocalizedStrings strings();

    DateFormatter dates();

    NumberFormatter numbers();

    MoneyFormatter money();
}
