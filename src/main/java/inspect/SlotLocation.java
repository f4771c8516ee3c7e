package inspect;

/** Where a value sits in the composition's slot table: its group, and the slot index in the group (null: the group's node). */
public final class SlotLocation {
    public final int group;
    public final Integer index;

    public SlotLocation(int group, Integer index) {
        this.group = group;
        this.index = index;
    }
}
