// Stand-in for the loader of TensorFlow Lite in Google Play services, which is not served here: the
// TFLite module is never present, so loading it always fails as Play services does when a module
// is missing.
package tflitesetup;

import android.content.Context;

import moduleloading.LoadedModule;

public final class TfLiteModuleLoader {

    /** The lowest module version the app accepts. */
    public static final int minimumVersion = 0;
    /** Guards module loading. */
    public static final Object lock = new Object();

    private TfLiteModuleLoader() {
    }

    /** Always fails: the module is not available on this machine. */
    public static LoadedModule loadModule(Context context, int minimumVersion) {
        throw new IllegalStateException("The TensorFlow Lite module of Google Play services is not available.");
    }
}
