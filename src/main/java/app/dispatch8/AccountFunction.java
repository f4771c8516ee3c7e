package app.dispatch8;

import java.util.List;
import java.util.function.Function;

import app.mapper.MultiMapper;

/**
 * Kind 4: turns each value of the account's bus into the list the sync dispatcher routes: a list
 * is handed on as it is, any other value becomes a list of it (empty for null).
 */
public final class AccountFunction implements Function<Object, Object> {
    public final MultiMapper mapper;
    public final int kind;

    public AccountFunction(MultiMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof List) {
            return value;
        }
        return MultiMapper.toList(value);
    }
}
