package app.taxioptions;

import java.util.Objects;

/** A row of the taxi options list: the option and its state, copied from a TaxiOptionEntry. */
public final class TaxiOptionItem {
    public final Object option;
    public final Object state;

    public TaxiOptionItem(Object option, Object state) {
        this.option = option;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TaxiOptionItem)) {
            return false;
        }
        TaxiOptionItem item = (TaxiOptionItem) other;
        return Objects.equals(option, item.option) && Objects.equals(state, item.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(option, state);
    }
}
