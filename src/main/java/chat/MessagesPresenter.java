package chat;

import java.text.DateFormat;

/**
 * Shows the messages of a chat: formatters give the date formats of message times and the
 * settings that name the other side.
 */
public class MessagesPresenter {
    public final Formatters formatters;

    public MessagesPresenter(Formatters formatters) {
        this.formatters = formatters;
    }

    /** What the message rows are formatted with. */
    public interface Formatters {
        Dates dates();

        Settings settings();
    }

    /** Date formats of message times: one for this year's messages, one for older years'. */
    public static final class Dates {
        public final DateFormat sameYearFormat;
        public final DateFormat otherYearFormat;

        public Dates(DateFormat sameYearFormat, DateFormat otherYearFormat) {
            this.sameYearFormat = sameYearFormat;
            this.otherYearFormat = otherYearFormat;
        }
    }

    /** The chat's settings: the name incoming messages are shown under. */
    public interface Settings {
        String displayName();
    }
}
