package sources;

/** A query of one list source: which of the source's entries it reads, the primary or the secondary ones. */
public final class SourceQuery {

    public enum Kind {
        PRIMARY,
        SECONDARY
    }

    public final Kind kind;

    public SourceQuery(Kind kind) {
        this.kind = kind;
    }
}
