package app.phone.metadata;

/** Holds the object that a setting is bound to (target), for example the client settings. */
public final class Binding {
    public Object target;

    public Binding() {
    }

    public Binding(Object target) {
        this.target = target;
    }
}
