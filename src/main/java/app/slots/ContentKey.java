package app.slots;

/** The key a content slot is stored under; a tagged node is found by an equal key. */
public interface ContentKey {
}
