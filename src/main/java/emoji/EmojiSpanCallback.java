package emoji;

/**
 * Called for each emoji found while processing a text; getResult gives what the processing built.
 */
public interface EmojiSpanCallback<T> {
    /** Returns whether processing should go on. */
    boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph glyph);

    T getResult();
}
