package grouping;

/** An item of an item group; group is the group it was added to. */
public class GroupItem {
    public ItemGroup group;
}
