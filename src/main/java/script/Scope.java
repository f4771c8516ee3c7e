package script;

import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the tag script interpreter: the names defined in it, its parent scope (null for the root)
 * and the interpreter it belongs to. Child scopes share the interpreter.
 */
public final class Scope {

    public final Scope parent;
    public final Object interpreter;
    public final Map<String, Object> values = new HashMap<>();

    public Scope(Scope parent, Object interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public Scope createChild() {
        return new Scope(this, interpreter);
    }

    /** Defines the name in this scope, replacing an earlier value of it here. */
    public void define(String name, Object value) {
        values.put(name, value);
    }
}
