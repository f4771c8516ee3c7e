package app.modes;

/** The UI configuration of TV devices (those declaring android.software.leanback). */
public final class TelevisionConfig {
    public static final TelevisionConfig DEFAULT = new TelevisionConfig();

    private TelevisionConfig() {
    }
}
