/*
 * Keeps a type's attributes as an unmodifiable copy of the given list; equality and hash follow
 * the elements in order, so two lists with the same attributes match.
 */
package types;

import java.util.Collections;
import java.util.List;

/** The attributes of a type, in order; EMPTY is the shared list without any. */
public final class AttributeList {
    public static final AttributeList EMPTY = new AttributeList(Collections.emptyList());

    public final List<Object> attributes;

    public AttributeList(List<?> attributes) {
        // The list is copied before wrapping, so later changes to the caller's list don't show
        // through.
        this.attributes = Collections.unmodifiableList(new java.util.ArrayList<Object>(attributes));
    }

    public boolean isEmpty() {
        return attributes.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeList && attributes.equals(((AttributeList) o).attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }
}
