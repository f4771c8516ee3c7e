package app.interpreter;

import org.tensorflow.lite.InterpreterApi;

/**
 * Options an on-device model interpreter is created with (TF Lite's own options): the runtime mode, whether
 * acceleration (NNAPI) is on, and the thread count. The mode is the runtime in the app's unboxed enum form,
 * its ordinal + 1: 2 is FROM_SYSTEM_ONLY, the runtime of Play services.
 */
public final class InterpreterOptions extends InterpreterApi.Options {
    public int getMode() {
        return getRuntime().ordinal() + 1;
    }

    public void setMode(int mode) {
        setRuntime(InterpreterApi.Options.TfLiteRuntime.values()[mode - 1]);
    }

    public boolean getEnabled() {
        return getUseNNAPI();
    }

    public void setEnabled(boolean enabled) {
        setUseNNAPI(enabled);
    }

    public int getCount() {
        return getNumThreads();
    }

    public void setCount(int count) {
        setNumThreads(count);
    }
}
