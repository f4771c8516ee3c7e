package source;

/**
 * A view part whose look (style) the presenter sets.
 */
public interface StyleSource {
    void setValue(Object style);
}
