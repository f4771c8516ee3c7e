package app.reflect.util;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

/** Class ids of Kotlin class declarations, as kotlin-reflect gives them. */
public final class ClassIds {
    private ClassIds() {
    }

    /** The class id of the declaration (package and nested names); null for a local class. */
    public static ClassId of(ClassifierDescriptor declaration) {
        return DescriptorUtilsKt.getClassId(declaration);
    }
}
