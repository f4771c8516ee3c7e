package registry;

/** Handles that name a class: its type and its name, kept together. */
public final class ClassHandles {
    private ClassHandles() {
    }

    /** The handle of one class. */
    public static final class Handle {
        public final Class<?> type;
        public final String name;

        Handle(Class<?> type) {
            this.type = type;
            this.name = type.getName();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static Handle forClass(Class<?> type) {
        return new Handle(type);
    }
}
