package app.ui.model;

import app.api.FilterCategory;

/** One taxi option of the options list and whether it is picked; it starts unpicked. */
public final class FilterOption {
    public final FilterCategory category;
    public boolean selected;

    public FilterOption(FilterCategory category) {
        this.category = category;
    }
}
