package app.lambdas;

/**
 * One parameter of an analytics event: its value (such as the chosen service class) and which
 * parameter it is (kind).
 */
public final class EventParamsLambda {
    public final Object value;
    public final int kind;

    public EventParamsLambda(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "EventParamsLambda(" + kind + ", " + value + ")";
    }
}
