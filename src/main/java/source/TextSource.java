package source;

/**
 * A view part that shows a text.
 */
public interface TextSource {
    void setText(CharSequence text);
}
