package app.params;

/**
 * One parameter of an analytics event: its value and which parameter it is (kind).
 */
public final class AmountParam {
    public final Object amount;
    public final int kind;

    public AmountParam(int kind, Object amount) {
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "AmountParam(" + kind + ", " + amount + ")";
    }
}
