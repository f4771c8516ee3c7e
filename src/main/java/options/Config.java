package options;

/** A configuration of a screen part, picked by kind (28: the navigation screen's theme). */
public final class Config {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }
}
