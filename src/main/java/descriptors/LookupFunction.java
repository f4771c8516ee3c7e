package descriptors;

import app.threeds.crypto.ScopedCache;
import kotlin.jvm.functions.Function1;

/**
 * The compute step of a lookup scope's memoized functions. Kind 1: a ClassKey gives the class
 * entry for that class id in the scope's module. Kind 0 (package lookups) is never asked here.
 */
public final class LookupFunction implements Function1<Object, Object> {
    public final ScopedCache scope;
    public final int kind;

    public LookupFunction(ScopedCache scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        if (kind != 1) {
            return null;
        }
        ClassKey classKey = (ClassKey) key;
        return new ClassEntry((ModuleHandle) scope.getOwner(), classKey.classId, classKey.typeParametersCount);
    }
}
