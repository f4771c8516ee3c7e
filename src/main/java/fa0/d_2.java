package fa0;

import java.util.List;

/** Holds the values that delegated properties read by index (AnimationStyle.getValue). */
public final class d_2 {
    public final List<Object> a;

    public d_2(List<Object> a) {
        this.a = a;
    }
}
