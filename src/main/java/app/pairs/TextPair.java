package app.pairs;

/**
 * Two texts shown together, such as a title and its subtitle.
 */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
