package z80;

import java.util.Map;

/** The qualifiers predefined for one type of a function signature, by position in the type (0 the type itself). */
public final class q_2 {
    public final Map<Integer, Object> a;

    public q_2(Map<Integer, Object> a) {
        this.a = a;
    }
}
