package icons;

import app.data2.EmptyDataSource;

/**
 * The app's icons by name ("ARROW_LEFT", "CROSS", "HIGH_DEMAND" ...); null for a name it does
 * not know. An icon is an image source keyed by its drawable (EmptyDataSource).
 */
public interface IconProvider {
    EmptyDataSource get(String name);

    /** The same as get. */
    default EmptyDataSource iconFor(String name) {
        return get(name);
    }

    /** The same as get. */
    default EmptyDataSource getIcon(String name) {
        return get(name);
    }

    /** The same as get. */
    default EmptyDataSource byName(String name) {
        return get(name);
    }

    /** The same as get. */
    default EmptyDataSource icon(String name) {
        return get(name);
    }

    /** The same as get. */
    default EmptyDataSource load(String name) {
        return get(name);
    }

    /** The same as get. */
    default EmptyDataSource resolve(String name) {
        return get(name);
    }
}
