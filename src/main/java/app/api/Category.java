package app.api;

/** A category that items are filtered by; the same category is the same instance. */
public final class Category {
    public final String name;

    public Category(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
