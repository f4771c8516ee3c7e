package types;

import descriptors.TypeParameterDescriptor;
import java.util.Objects;

/**
 * The key under which an erased upper bound is memoized: the type parameter and the erasure
 * attributes it was erased with. Equal keys share one result.
 */
public final class ErasureKey {
    public final TypeParameterDescriptor typeParameter;
    public final Object typeAttr;

    public ErasureKey(TypeParameterDescriptor typeParameter, Object typeAttr) {
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErasureKey)) {
            return false;
        }
        ErasureKey key = (ErasureKey) other;
        return Objects.equals(typeParameter, key.typeParameter) && Objects.equals(typeAttr, key.typeAttr);
    }

    @Override
    public int hashCode() {
        int result = typeParameter != null ? typeParameter.hashCode() : 0;
        return result * 31 + (typeAttr != null ? typeAttr.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErasureKey(typeParameter=" + typeParameter + ", typeAttr=" + typeAttr + ")";
    }
}
