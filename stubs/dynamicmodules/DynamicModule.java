// Stand-in for a dynamically loaded module of Google Play services (DynamiteModule), which is not
// served here: no module code is present, so it makes no class and answers null for every class name.
package dynamicmodules;

import android.os.IBinder;

public final class DynamicModule {

    /** The binder of the module's class of that name; null, since no module is loaded here. */
    public IBinder instantiate(String className) {
        return null;
    }
}
