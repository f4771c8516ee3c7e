package app.model.value;

import app.action.ActionEvent;
import java.util.Objects;

/** A view event carrying the enum constant of the item the user picked. */
public final class EnumValue implements ActionEvent {
    public final Enum enumValue;

    public EnumValue(Enum enumValue) {
        this.enumValue = enumValue;
    }

    /** The picked constant, as some screens read it (value). */
    public Enum getValue() {
        return enumValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnumValue && Objects.equals(enumValue, ((EnumValue) o).enumValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(enumValue);
    }

    @Override
    public String toString() {
        return "EnumValue(" + enumValue + ")";
    }
}
