package presets;

/** A preset the user may choose; DEFAULT applies when none was chosen. */
public enum Preset {
    DEFAULT
}
