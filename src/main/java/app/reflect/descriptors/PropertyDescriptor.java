package app.reflect.descriptors;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

/** A callable that is a property (read through its getter, or its field). */
public interface PropertyDescriptor extends CallableDescriptor {
}
