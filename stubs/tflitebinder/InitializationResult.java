// Stand-in for the result of Google Play services' TFLite initialization, which is not served here:
// it only carries what the loader handed back (the native handle, or a handle with its logger).
package tflitebinder;

public final class InitializationResult {
    public final Object result;

    public InitializationResult(Object result) {
        this.result = result;
    }
}
