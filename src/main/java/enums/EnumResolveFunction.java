package enums;

import java.util.List;
import java.util.function.Function;

import app.connectivity.StoredEnum;
import kotlin.jvm.functions.Function0;

/**
 * Resolves a stored enum code to the constant with that code, out of the constants the supplier
 * gives; a code that no constant has fails with the preference key in the message.
 */
public final class EnumResolveFunction implements Function<Object, Object> {
    public final int kind;
    public final Function0<List<StoredEnum>> enumsSupplier;
    public final String key;

    public EnumResolveFunction(int kind, Function0<List<StoredEnum>> enumsSupplier, String key) {
        this.kind = kind;
        this.enumsSupplier = enumsSupplier;
        this.key = key;
    }

    @Override
    public Object apply(Object code) {
        for (StoredEnum value : enumsSupplier.invoke()) {
            if (value.code().equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("Unknown code '" + code + "' stored for " + key);
    }
}
