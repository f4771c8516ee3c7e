package runtime;

/** Reads the slot table's group array: each group takes five ints, entry 4 being where its data starts. */
public final class SlotIndexes {
    private SlotIndexes() {
    }

    /** The index in the slot array where the group's data starts. */
    public static int dataStart(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
