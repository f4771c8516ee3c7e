package grouping;

import java.util.ArrayList;
import java.util.List;

/** A group of list items; each item of it points back to the group. */
public final class ItemGroup {
    public final List<Object> items = new ArrayList<>();
}
