package descriptors;

import java.util.List;
import java.util.Objects;

/**
 * Key of a class lookup: the class id and the type parameter counts asked for. Two keys with
 * equal parts are equal, so lookups are memoized per key.
 */
public final class ClassKey {
    public final Object classId;
    public final List<?> typeParametersCount;

    public ClassKey(Object classId, List<?> typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassKey)) {
            return false;
        }
        ClassKey other = (ClassKey) o;
        return Objects.equals(classId, other.classId) && Objects.equals(typeParametersCount, other.typeParametersCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(classId, typeParametersCount);
    }

    @Override
    public String toString() {
        return "ClassKey(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ")";
    }
}
