package constants;

/** An annotation used as an argument of another annotation; annotation is its loaded data. */
public final class AnnotationValue {
    public final Object annotation;

    public AnnotationValue(Object annotation) {
        this.annotation = annotation;
    }

    @Override
    public String toString() {
        return String.valueOf(annotation);
    }
}
