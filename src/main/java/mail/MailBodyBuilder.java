package mail;

import java.util.regex.Pattern;

/** Builds the body of a support e-mail: the two text parts, then the order and the app's versions. */
public final class MailBodyBuilder {
    /** Line breaks of any platform; build writes each as "\n". */
    public static final Pattern PATTERN = Pattern.compile("\\r\\n|\\r");

    private MailBodyBuilder() {
    }

    public static String build(Object order, Object clientVersion, Object platformVersion, String first, String second) {
        StringBuilder body = new StringBuilder();
        appendPart(body, first);
        appendPart(body, second);
        if (order != null) {
            body.append("Order: ").append(order).append('\n');
        }
        body.append("App version: ").append(clientVersion).append('\n');
        body.append("Platform version: ").append(platformVersion).append('\n');
        return body.toString();
    }

    private static void appendPart(StringBuilder body, String part) {
        if (part != null && !part.isEmpty()) {
            body.append(PATTERN.matcher(part).replaceAll("\n")).append("\n\n");
        }
    }
}
