package descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A serial descriptor read through short accessor names: its kind and its elements' names and annotations. */
public interface TypeDescriptor extends SerialDescriptor {
    default SerialKind kind() {
        return getKind();
    }

    default int elementCount() {
        return getElementsCount();
    }

    default String elementName(int index) {
        return getElementName(index);
    }

    default List<Annotation> elementAnnotations(int index) {
        return getElementAnnotations(index);
    }
}
