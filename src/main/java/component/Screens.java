package component;

/** Types shared by the screens of the passenger app. */
public final class Screens {
    private Screens() {
    }

    /** The dependency component of a screen whose view is V. */
    public interface ScreenComponent<V> {
    }
}
