package records;

/** Up to four values kept together, filled in after construction. */
public final class Quad {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Quad(int kind) {
        this.kind = kind;
    }
}
