package result;

/** A request's result with its value. */
public final class Result extends BaseResult {

    public Result(Object value) {
        super(value);
    }

    @Override
    public String toString() {
        return "Result(" + value + ")";
    }
}
