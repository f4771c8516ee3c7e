package consumers;

/** Receives an error (for example the app-wide Rx error handler). */
public interface ThrowableConsumer extends io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Override
    void accept(Throwable error);
}
