package a;

import f4.j_2;
import f4.l;

/** Turns callback-style work into a future (m: the future that the resolver completes). */
public final class a_2 {
    private a_2() {
    }

    public static l m(j_2<?> resolver) {
        return new l(resolver);
    }
}
