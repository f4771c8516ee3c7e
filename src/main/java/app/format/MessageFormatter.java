package app.format;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.api.ErrorDetails;

/**
 * Builds the inviter text of a shared link: the invite link (link prefix and first value) and the
 * event link (event prefix and second value), one a line, with the error's name first when it has one.
 */
public final class MessageFormatter {

    /** A {name} placeholder in a shared text. */
    public static final Pattern PATTERN = Pattern.compile("\\{([A-Za-z0-9_]+)\\}");

    private MessageFormatter() {
    }

    public static String format(ErrorDetails details, String linkPrefix, String eventPrefix, String first, String second) {
        List<String> lines = new ArrayList<>();
        if (details != null && details.name != null && !details.name.isEmpty()) {
            lines.add(details.name);
        }
        if (first != null && !first.isEmpty()) {
            lines.add(linkPrefix != null ? linkPrefix + first : first);
        }
        if (second != null && !second.isEmpty()) {
            lines.add(eventPrefix != null ? eventPrefix + second : second);
        }
        return String.join("\n", lines);
    }
}
