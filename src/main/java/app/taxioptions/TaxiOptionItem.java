package app.taxioptions;

import java.util.Objects;

/**
 * A row of the taxi options list: the option and its state (whether it is picked), copied from the presenter's
 * FilterOption (ScreenStateMapper 27). Every row has the same layout; its type is the option itself.
 */
public final class TaxiOptionItem implements util.compare.Item {
    public final Object option;
    public final Object state;

    public TaxiOptionItem(Object option, Object state) {
        this.option = option;
        this.state = state;
    }

    @Override
    public Object getViewType() {
        return option;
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
