package app.mapping;

/** Holds the mapper a combining step was built with. */
public final class MapperHolder {
    public final Object mapper;

    public MapperHolder(Object mapper) {
        this.mapper = mapper;
    }
}
