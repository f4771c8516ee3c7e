package constants;

import java.util.List;

/** An array used as an annotation argument: its element values and the parameter's type. */
public final class ArrayValue {
    public final List<?> value;
    public final Object type;

    public ArrayValue(List<?> value, Object type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
