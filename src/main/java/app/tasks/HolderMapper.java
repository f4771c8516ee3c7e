package app.tasks;

import java.util.Optional;
import java.util.function.Function;

/**
 * A mapping step bound to a component holder, chosen by kind. Kind 2 is the tips step of the
 * details screen: the account a default tip is for (an Optional of its id) becomes the preference
 * tag it is saved under, "defaultTipsTag" for none or "<id>_defaultTipsTag" (as FunctionAdapter 2
 * names it); other kinds hand each value on.
 */
public final class HolderMapper implements Function<Object, Object> {
    public final Object holder;
    public final int kind;

    public HolderMapper(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 2) {
            return value;
        }
        Object account = ((Optional<?>) value).orElse(null);
        return account == null ? "defaultTipsTag" : account + "_defaultTipsTag";
    }
}
