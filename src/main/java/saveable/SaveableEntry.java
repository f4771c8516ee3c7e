package saveable;

/** A value to be saved and the saver that turns it into a saveable form (null before it is set). */
public final class SaveableEntry {
    /** Turns value into a saveable form for entry. */
    public interface Saver {
        Object save(Object entry, Object value);
    }

    public final Saver saver;
    public Object value;

    public SaveableEntry(Saver saver) {
        this.saver = saver;
    }
}
