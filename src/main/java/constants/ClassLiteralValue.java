package constants;

/** A class literal used as an annotation argument value. */
public final class ClassLiteralValue {
    public final ClassLiteral value;

    public ClassLiteralValue(ClassLiteral value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "::class";
    }
}
