package types;

import errors.ErrorKind;
import errors.ErrorTypes;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values of the type-parameter bound eraser. Kind 1: the error type returned when an erased
 * upper bound cannot be computed, named after the eraser.
 */
public final class ErasureLambda implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ErasureLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return ErrorTypes.createErrorType(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, String.valueOf(owner));
        }
        return null;
    }
}
