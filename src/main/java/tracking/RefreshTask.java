package tracking;

/**
 * One consent setting of the tracking SDK: whether it is enabled and when it was last changed
 * (milliseconds since the epoch, 0 if never).
 */
public final class RefreshTask {
    public final String name;
    public boolean value;
    public long updatedAt;

    public RefreshTask(String name, boolean value) {
        this.name = name;
        this.value = value;
    }
}
