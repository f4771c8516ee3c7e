package app.text;

/** String concatenation helpers. */
public final class TextJoiner {

    private TextJoiner() {
    }

    /** The parts' string forms, one after another. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        appendAll(sb, parts);
        return sb.toString();
    }

    public static void appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }

    /** Appends the value and then the suffix to the builder and returns the whole text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
