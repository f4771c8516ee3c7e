package mappers;

import java.util.Map;
import java.util.function.Function;

/**
 * Picks a tariff group's entry out of the loaded prices, chosen by kind (6: the service image of
 * the tariff screen's group, from the map the price loader gives, keyed by group).
 */
public final class TariffImageMapper implements Function<Object, Object> {
    public final Object group;
    public final int kind;

    public TariffImageMapper(Object group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object apply(Object prices) {
        return ((Map) prices).get(group);
    }
}
