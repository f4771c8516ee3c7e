package util.compare;

/**
 * Where a row sits in a grouped list: the group (section) and the index inside that group. A
 * plain list uses group 0. The same two numbers are also readable under the names callers use:
 * section and first for group, item and value for index.
 */
public final class Position {
    public final int group;
    public final int index;
    public final int section;
    public final int first;
    public final int item;
    public final int value;

    public Position(int group, int index) {
        this.group = group;
        this.index = index;
        this.section = group;
        this.first = group;
        this.item = index;
        this.value = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position position = (Position) other;
        return group == position.group && index == position.index;
    }

    @Override
    public int hashCode() {
        return 31 * group + index;
    }

    @Override
    public String toString() {
        return "Position(group=" + group + ", index=" + index + ")";
    }
}
