// Stand-in for the Firebase core SDK's FirebaseApp, which is not served here: the one app instance
// that Firebase components are asked for. It hands out one plain instance per component class
// (made with its no-argument constructor); getInstance fails until initialize ran, as FirebaseApp does.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private CoreApp(Context context) {
        this.context = context;
    }

    public static synchronized CoreApp initialize(Context context) {
        if (instance == null) {
            instance = new CoreApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default CoreApp is not initialized in this process. Make sure to call CoreApp.initialize(Context) first.");
        }
        return instance;
    }

    public static CoreApp getDefault() {
        return getInstance();
    }

    /** The app's component of that class; null when it cannot be made. */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
