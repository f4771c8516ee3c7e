package app.dns2;

import java.util.Objects;

/** A search query: its text and an optional id (null for a query typed in, not picked). */
public final class LongExtractor {
    public final String text;
    public final Integer id;

    public LongExtractor(Integer id, String text) {
        this.id = id;
        this.text = text;
    }

    public LongExtractor(String text, Integer id) {
        this(id, text);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongExtractor)) {
            return false;
        }
        LongExtractor query = (LongExtractor) other;
        return Objects.equals(text, query.text) && Objects.equals(id, query.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, id);
    }

    @Override
    public final String toString() {
        return "Query(text=" + text + ", id=" + id + ")";
    }
}
