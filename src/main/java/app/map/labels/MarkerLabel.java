package app.map.labels;

/** The short text shown on a map marker (such as a stop's number). */
public final class MarkerLabel {
    public final String text;

    // A second line under the text (such as the ETA caption next to its minutes), or null.
    public final String caption;

    public MarkerLabel(String text) {
        this(text, null);
    }

    public MarkerLabel(String text, String caption) {
        this.text = text;
        this.caption = caption;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkerLabel && java.util.Objects.equals(text, ((MarkerLabel) other).text)
                && java.util.Objects.equals(caption, ((MarkerLabel) other).caption);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, caption);
    }
}
