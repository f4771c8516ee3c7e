package mapui;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle delegates of an activity, told of each lifecycle step in the order they were
 * added. Entries that are not a Delegate are kept but not called.
 */
public final class DelegateRegistry {
    /** A part of an activity's behaviour that follows its lifecycle. */
    public interface Delegate {
        default void onCreate() {
        }

        default void onResume() {
        }

        default void onPostResume() {
        }

        default void onDestroy() {
        }

        default void onActivityResult(int requestCode, int resultCode) {
        }
    }

    public final List<Object> delegates = new ArrayList<>();

    public void dispatchCreate() {
        for (Object d : delegates) {
            if (d instanceof Delegate) {
                ((Delegate) d).onCreate();
            }
        }
    }

    public void dispatchResume() {
        for (Object d : delegates) {
            if (d instanceof Delegate) {
                ((Delegate) d).onResume();
            }
        }
    }

    public void dispatchPostResume() {
        for (Object d : delegates) {
            if (d instanceof Delegate) {
                ((Delegate) d).onPostResume();
            }
        }
    }

    public void dispatchDestroy() {
        for (Object d : delegates) {
            if (d instanceof Delegate) {
                ((Delegate) d).onDestroy();
            }
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode) {
        for (Object d : delegates) {
            if (d instanceof Delegate) {
                ((Delegate) d).onActivityResult(requestCode, resultCode);
            }
        }
    }
}
