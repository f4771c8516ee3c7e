package functions;

import kotlin.jvm.functions.Function1;

/** Wraps a function from the dependency graph so it can be provided under its own type. */
public final class FunctionWrapper {
    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }
}
