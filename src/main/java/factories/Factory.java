package factories;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Makes a fresh value for a lazy holder; what it makes depends on its kind. Kind 18: the order
 * summary's map of button to enabled flag. Kind 28 is handed to the geocoder, which keeps it.
 */
public final class Factory implements Function0<Object> {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                // Button enabled flags, filled as buttons report their state.
                return new LinkedHashMap<>();
            default:
                return null;
        }
    }
}
