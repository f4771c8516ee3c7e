package app.map.labels;

/** The short text shown on a map marker (such as a stop's number). */
public final class MarkerLabel {
    public final String text;

    public MarkerLabel(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkerLabel && text.equals(((MarkerLabel) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
