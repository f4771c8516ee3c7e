package app.holder;

/** Two values kept together under a kind (10: the order tracking's context and address formatter). */
public final class TaggedHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
