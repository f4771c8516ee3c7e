package sources;

/** One item a source query gave, as an item resolver hands it on wrapped with its context. */
public class SourceItem {
    public final Object value;

    public SourceItem(Object value) {
        this.value = value;
    }
}
