package d8;

import java.util.HashMap;

/** A builder by kind; kind 4 collects remote config custom signals, name to value, in b. */
public final class z_2 {
    public final int kind;
    public HashMap<Object, Object> b;

    public z_2(int kind) {
        this.kind = kind;
    }
}
