package deserialization;

import descriptors.SourceElement;

/** Gives where a deserialized class came from, by its class id (SourceElement.NO_SOURCE when unknown). */
public interface SourceElementProvider {
    SourceElement invoke(Object classId);
}
