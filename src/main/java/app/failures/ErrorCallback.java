package app.failures;

import java.util.function.Consumer;

/** Receives an error that ended an operation. */
public interface ErrorCallback extends Consumer<Throwable> {
}
