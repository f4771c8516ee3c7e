package app.model;

import java.util.List;

/** The details screen's content, filled in place as its parts arrive: title, status and three item lists. */
public final class DetailsRecord {
    public String title;
    public Object status;
    public List<?> items;
    public List<?> secondaryItems;
    public List<?> extraItems;
}
