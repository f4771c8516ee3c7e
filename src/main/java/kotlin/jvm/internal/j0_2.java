package kotlin.jvm.internal;

/** Makes the reflection objects of property references, under the short name its callers use. */
public class j0_2 extends ReflectionFactory {
    /** The property a one-receiver property reference stands for. */
    public kotlin.reflect.KProperty1 d(PropertyReference1 reference) {
        return (kotlin.reflect.KProperty1) property1(reference);
    }
}
