package hi;

/** Class references for Kotlin code: p gives the reference of a Java class. */
public final class l {
    private l() {
    }

    public static <T> Ref<T> p(Class<T> type) {
        return new Ref<>(type);
    }

    /** A class reference: a is the Java class, b its qualified name (null for local and anonymous classes). */
    public static final class Ref<T> {
        public final Class<T> a;

        Ref(Class<T> type) {
            this.a = type;
        }

        public String b() {
            if (a.isAnonymousClass() || a.isLocalClass()) {
                return null;
            }
            return a.getCanonicalName();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && ((Ref<?>) other).a == a;
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
