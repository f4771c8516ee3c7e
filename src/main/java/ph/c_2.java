package ph;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The process-wide registry of library versions registered at run time; b is the shared instance. */
public final class c_2 {
    public static volatile c_2 b;

    public final int kind;
    private final Set<a_2> versions = new HashSet<>();

    public c_2(int kind) {
        this.kind = kind;
    }

    public synchronized void add(a_2 version) {
        versions.add(version);
    }

    public synchronized Set<a_2> a() {
        return Collections.unmodifiableSet(new HashSet<>(versions));
    }
}
