package app.ui.model;

import app.api.FilterCategory;

/** One category of a filter list and whether it is selected; it starts unselected. */
public final class FilterOption {
    public final FilterCategory category;
    public boolean selected;

    public FilterOption(FilterCategory category) {
        this.category = category;
    }
}
