package components;

/**
 * Builds one registered component from the container. An implementation overrides one of the
 * two methods; each calls the other.
 */
public interface ComponentCreator {
    default Object create(ComponentSource source) {
        return buildComponent(source);
    }

    default Object buildComponent(ComponentSource source) {
        return create(source);
    }
}
