package params;

/**
 * One parameter of an analytics event: its value and which parameter it is (kind).
 */
public final class CountParam {
    public final int count;
    public final int kind;

    public CountParam(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "CountParam(" + kind + ", " + count + ")";
    }
}
