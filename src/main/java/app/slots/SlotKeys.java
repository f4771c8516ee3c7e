package app.slots;

/** The fixed keys stored in slot groups; REFERENCE tags a group that holds a reference to content. */
public final class SlotKeys {
    public static final Object REFERENCE = new Object() {
        @Override
        public String toString() {
            return "reference";
        }
    };

    private SlotKeys() {
    }
}
