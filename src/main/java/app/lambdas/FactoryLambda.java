package app.lambdas;

/** A row factory picked by kind (17: the ride-order header row); list delegates hold it. */
public final class FactoryLambda {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }
}
