package app.ui.model;

/** The selected amount of a list of amounts (a tip); items equal to it show as selected. */
public final class DoubleFilter {
    public final double value;

    public DoubleFilter(double value) {
        this.value = value;
    }
}
