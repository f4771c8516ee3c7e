package app.api;

/**
 * The person an order is for, as the preorder screen reads it: the id it compares with the user's
 * own id, and the name it shows (toString gives the name, so a joined label reads it).
 */
public final class OrderPerson {
    public final long id;
    public final String name;

    public OrderPerson(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
