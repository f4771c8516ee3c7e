package app.holder4;

import java.util.List;

import app.config.ConfigContext;

/**
 * The parse context of a DNS policy parser (MultiTypeWrapper kind 12): every inline source it
 * parses is also kept in the wrapper's state list.
 */
public final class Aggregator extends ConfigContext {
    public final MultiTypeWrapper owner;

    public Aggregator(MultiTypeWrapper owner, Object store) {
        super(owner, store);
        this.owner = owner;
    }

    @Override
    public Object parse(Object node) {
        Object parsed = store instanceof ConfigContext ? ((ConfigContext) store).parse(node) : node;
        if (owner.getState() instanceof List) {
            ((List<Object>) owner.getState()).add(parsed);
        }
        return parsed;
    }
}
