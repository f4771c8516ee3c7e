package descriptors;

import java.util.List;

/** A declared type parameter: its position in its owner's parameter list and its upper bounds. */
public interface TypeParameterDescriptor {
    int getIndex();

    /** The bounds as KotlinType values, in declaration order. */
    List<?> getUpperBounds();
}
