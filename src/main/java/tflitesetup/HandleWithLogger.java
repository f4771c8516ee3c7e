package tflitesetup;

/** The native handle that an older TF Lite module gives on loading, together with its logger. */
public final class HandleWithLogger {
    public final long handle;
    public final Object logger;

    public HandleWithLogger(long handle, Object logger) {
        this.handle = handle;
        this.logger = logger;
    }
}
