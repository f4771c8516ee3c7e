package app.format;

import strings.LocalizedStrings;

/**
 * Formats a duration in milliseconds as whole minutes in the locale's minutes text, as the order
 * countdown does: at least one minute, the rest cut off (150000 gives "2 min").
 */
public final class DurationFormat {
    public final LocalizedStrings strings;

    public DurationFormat(LocalizedStrings strings) {
        this.strings = strings;
    }

    public String formatDuration(long millis) {
        return strings.formatMinutes(Long.toString((millis < 60000L ? 60000L : millis) / 60000L));
    }
}
