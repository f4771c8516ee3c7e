package descriptors;

import java.util.List;

/**
 * A class found by id in a module's lookup scope: the module, the class id and the type parameter
 * counts it was asked with.
 */
public final class ClassEntry implements DescriptorRef {
    public final ModuleHandle module;
    public final Object classId;
    public final List<?> typeParametersCount;

    public ClassEntry(ModuleHandle module, Object classId, List<?> typeParametersCount) {
        this.module = module;
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }
}
