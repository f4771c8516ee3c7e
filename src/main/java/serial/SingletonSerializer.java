package serial;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

/** Serializer of a Kotlin object (a singleton such as Unit): holds the instance and the annotations its descriptor carries. */
public final class SingletonSerializer {
    public final Object objectInstance;
    private final List<Annotation> annotations;

    public SingletonSerializer(Object objectInstance, List<Annotation> annotations) {
        this.objectInstance = objectInstance;
        this.annotations = annotations == null ? Collections.<Annotation>emptyList() : annotations;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
