package app.text;

/** Small string helpers. */
public final class Texts {

    private Texts() {
    }

    /** The parts' string forms, one after another. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** The text without surrounding blanks, or null when nothing is left. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
