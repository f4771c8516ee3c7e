package app.json;

import java.util.function.Function;

import config.ConfigNode;

/**
 * Parses JSON config nodes into typed configs with the given mapping; a node the mapping can't
 * read throws, and the caller reports it.
 */
public final class ErrorHandler {
    public final Function<ConfigNode, Object> mapping;

    public ErrorHandler(Function<ConfigNode, Object> mapping) {
        this.mapping = mapping;
    }

    @SuppressWarnings("unchecked")
    public <T> T parse(ConfigNode node) {
        return (T) mapping.apply(node);
    }
}
