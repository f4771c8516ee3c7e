package e90;

/** Reads flags by index; d gives the flag at the index, or null when it is not set. */
public interface b_2 {
    Boolean d(int index);
}
