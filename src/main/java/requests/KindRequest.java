package requests;

/**
 * A request to the payment repository: kind names what is asked for (4: the payment data for a
 * pair of values), first and second are its two arguments as given.
 */
public final class KindRequest {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindRequest(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "KindRequest(" + kind + ", " + first + ", " + second + ")";
    }
}
