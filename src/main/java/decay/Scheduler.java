package decay;

/**
 * A fling decay spec: the calculator that gives each fling's distance and duration.
 */
public final class Scheduler {
    public final Object calculator;

    public Scheduler(Object calculator) {
        this.calculator = calculator;
    }
}
