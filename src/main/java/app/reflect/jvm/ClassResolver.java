package app.reflect.jvm;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

/** Finds the Java class of a Kotlin class descriptor. */
public final class ClassResolver {
    private ClassResolver() {
    }

    /**
     * The class named by the descriptor's class id (nested classes joined with '$'), loaded by this
     * class's loader; null when the descriptor has no class id or no such class is found.
     */
    public static Class<?> toJavaClass(ClassDescriptor descriptor) {
        ClassId classId = DescriptorUtilsKt.getClassId(descriptor);
        if (classId == null) {
            return null;
        }
        String relative = classId.getRelativeClassName().asString().replace('.', '$');
        String name = classId.getPackageFqName().isRoot()
                ? relative
                : classId.getPackageFqName().asString() + "." + relative;
        try {
            return Class.forName(name, false, ClassResolver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
