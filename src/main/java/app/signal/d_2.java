package app.signal;

/** The error-shaped marker that says an error collector was terminated; it carries no trace. */
public final class d_2 extends Throwable {
    public d_2() {
        super("No further exceptions");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
