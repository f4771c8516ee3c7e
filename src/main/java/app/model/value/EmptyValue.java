package app.model.value;

import app.action.ActionEvent;

/** A view event with no value: the user closed or dismissed the screen. All instances are equal. */
public final class EmptyValue implements ActionEvent {
    @Override
    public boolean equals(Object o) {
        return o instanceof EmptyValue;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyValue";
    }
}
