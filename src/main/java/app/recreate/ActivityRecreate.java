package app.recreate;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The platform hooks used to recreate an activity below API 28 without losing its state: the
 * activity's token and main-thread fields, ActivityThread's requestRelaunchActivity (API 26 and
 * 27 only, in performStopMethod) and its performStopActivity in its three- and two-argument forms
 * (relaunchMethod, legacyRelaunchMethod). Each is null when this platform lacks it.
 */
public final class ActivityRecreate {
    private static final String TAG = "ActivityRecreate";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    public static final Method relaunchMethod;
    public static final Method legacyRelaunchMethod;
    public static final Method performStopMethod;

    static {
        Class<?> activityThread = activityThreadClass();
        relaunchMethod = method(activityThread, "performStopActivity", IBinder.class, boolean.class, String.class);
        legacyRelaunchMethod = method(activityThread, "performStopActivity", IBinder.class, boolean.class);
        performStopMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                ? method(activityThread, "requestRelaunchActivity", IBinder.class, java.util.List.class,
                        java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                        android.content.res.Configuration.class, boolean.class, boolean.class)
                : null;
    }

    private ActivityRecreate() {
    }

    /**
     * Queues the stop of the activity being recreated at the front of the main thread's queue, when
     * this activity is still that one (same token, same record). Returns whether it did.
     */
    static boolean queueStopIfNeeded(Object recreatingToken, int recordHashCode, Activity activity) {
        try {
            Object token = tokenField.get(activity);
            if (token != recreatingToken || activity.hashCode() != recordHashCode) {
                return false;
            }
            Object activityThread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (relaunchMethod != null) {
                        relaunchMethod.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        legacyRelaunchMethod.invoke(activityThread, token, false);
                    }
                } catch (RuntimeException e) {
                    // The platform's own "Unable to stop" failure must reach the caller.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Exception while invoking performStopActivity", t);
                }
            });
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "Exception while fetching field values", t);
            return false;
        }
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameters) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
