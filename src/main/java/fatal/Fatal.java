package fatal;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Rethrows the errors that no handler should swallow (VirtualMachineError, LinkageError).
 */
public final class Fatal {
    private Fatal() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
