package callbacks;
import functions.Consumer;

/**
 * A callback picked by kind. 28: told when a remote config update has been fetched and activated;
 * it keeps the listener (target) and the update it was built for, and the activation's result.
 * 26: a provider of the challenge module's wiring that the module builds from; it provides what
 * it holds (nothing).
 */
public final class IndexedCallback implements java.util.function.Consumer<Object>, javax.inject.Provider<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;
    public Object result;

    public IndexedCallback(int kind) {
        this(kind, null, null);
    }

    public IndexedCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        result = value;
    }

    @Override
    public Object get() {
        return argument;
    }
}
