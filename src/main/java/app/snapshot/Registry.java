package app.snapshot;

import java.util.ArrayList;
import java.util.List;

/** The observers told of every applied snapshot change; read and changed only while holding lock. */
public final class Registry {
    public static final Object lock = new Object();
    // Each observer is a one-argument Kotlin function.
    public static final List<Object> observers = new ArrayList<>();

    private Registry() {
    }
}
