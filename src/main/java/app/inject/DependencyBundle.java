package app.inject;

/**
 * Three dependencies handed on together; the owner reads each back and casts it.
 */
public final class DependencyBundle {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DependencyBundle(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
