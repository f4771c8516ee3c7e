package app.ui.model;

/** One taxi option and its current state, as the options list gets it. */
public final class TaxiOptionEntry {
    public final Object option;
    public final Object state;

    public TaxiOptionEntry(Object option, Object state) {
        this.option = option;
        this.state = state;
    }
}
