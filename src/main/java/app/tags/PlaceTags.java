package app.tags;

import java.util.ArrayList;
import java.util.List;

/** The tags given to a place being saved. */
public final class PlaceTags {
    public final List<Tag> tags;

    public PlaceTags(List<Tag> tags) {
        this.tags = tags != null ? tags : new ArrayList<>();
    }
}
