package app.key;

/** The key a map point is styled and found by: its name, which is also the title shown with it. */
public abstract class BaseKey {
    public final String name;

    protected BaseKey(String name) {
        this.name = name;
    }

    public final String getTitle() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")";
    }
}
