package mappers;

import java.util.function.Function;

/**
 * A stream mapping step picked by kind. Kind 17: the saved-place screen's place types, kept as they
 * are; kind 22: the wallet that matched the pending one, passed on as it is.
 */
public final class CaseMapper implements Function<Object, Object> {
    public final int kind;

    public CaseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
