package holders;

/** Holds the app's components for the start-up tasks that read them. */
public final class ComponentsHolder {
    public final Object components;

    public ComponentsHolder(Object components) {
        this.components = components;
    }
}
