package presentation;

import java.util.function.Function;

/**
 * The last step of a top-up, bound to the top-up screen's model and the method the top-up went
 * through; kind 0 hands the top-up's result on as it is and keeps it as the last result.
 */
public final class TopUpResultHandler implements Function<Object, Object> {
    public final Object viewModel;
    public final Object method;
    public final int kind;
    public Object lastResult;

    public TopUpResultHandler(Object viewModel, Object method, int kind) {
        this.viewModel = viewModel;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        lastResult = result;
        return result;
    }
}
