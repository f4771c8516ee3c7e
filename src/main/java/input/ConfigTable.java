package input;

/**
 * One pointer move: the current and the previous position, each packed as two floats in a long.
 */
public final class ConfigTable {
    public final long position;
    public final long previousPosition;

    public ConfigTable(long position, long previousPosition) {
        this.position = position;
        this.previousPosition = previousPosition;
    }
}
