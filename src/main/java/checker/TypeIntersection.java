/*
 * Intersects a collection of simple types by first collapsing equal parts in a LinkedHashSet, so
 * duplicates count once and first-seen order is kept. Then it either returns the one remaining
 * part itself or wraps two or more distinct parts in an Intersected. Intersected compares and
 * hashes its parts as a set.
 */
package checker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import types.SimpleKType;

/** Intersects simple types: equal parts count once, and a single part is its own intersection. */
public final class TypeIntersection {
    private TypeIntersection() {
    }

    public static SimpleKType intersect(Collection<?> types) {
        LinkedHashSet<SimpleKType> parts = new LinkedHashSet<>();
        for (Object type : types) {
            // The cast throws ClassCastException for any element that is not a SimpleKType, so
            // callers must pass only simple types.
            parts.add((SimpleKType) type);
        }
        if (parts.isEmpty()) {
            throw new IllegalStateException("Expected some types");
        }
        if (parts.size() == 1) {
            // For [A, A], the set holds only A, and A itself is returned rather than a one-part
            // Intersected.
            return parts.iterator().next();
        }
        return new Intersected(new ArrayList<>(parts));
    }

    /** The intersection A & B & ... of two or more distinct types. */
    public static final class Intersected extends SimpleKType {
        public final List<SimpleKType> types;

        Intersected(List<SimpleKType> types) {
            this.types = types;
        }

        @Override
        public boolean equals(Object o) {
            // Order is ignored, so {A & B} equals {B & A}; hashCode uses the same set, so equal
            // values hash alike.
            return o instanceof Intersected && new LinkedHashSet<>(types).equals(new LinkedHashSet<>(((Intersected) o).types));
        }

        @Override
        public int hashCode() {
            return new LinkedHashSet<>(types).hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            for (int i = 0; i < types.size(); i++) {
                if (i > 0) {
                    sb.append(" & ");
                }
                sb.append(types.get(i));
            }
            return sb.append('}').toString();
        }
    }
}
