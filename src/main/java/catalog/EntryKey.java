package catalog;

/** The key of a catalog entry, under which loaded entries are cached. */
public interface EntryKey {
}
