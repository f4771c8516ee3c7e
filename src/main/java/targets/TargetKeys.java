package targets;

/** Option keys naming a camera use case's target: its class (a Class) and its name (a String). */
public final class TargetKeys {
    private TargetKeys() {
    }

    public static final String TARGET_CLASS = "camerax.core.target.class";
    public static final String TARGET_NAME = "camerax.core.target.name";
}
