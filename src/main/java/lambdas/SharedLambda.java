package lambdas;

import java.util.List;

import descriptors.TypeParameterDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import typeutils.TypeUtils;
import types.ErasureKey;

/**
 * Memoized computations of their owner, picked by kind. Kind 28 (the type-parameter bound eraser):
 * the erased upper bound of the key's type parameter, its first declared bound with every type
 * argument star-projected; null when it declares none.
 */
public final class SharedLambda implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public SharedLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 28) {
            TypeParameterDescriptor parameter = ((ErasureKey) value).typeParameter;
            List<?> bounds = parameter.getUpperBounds();
            if (bounds == null || bounds.isEmpty()) {
                return null;
            }
            return TypeUtils.replaceArgumentsWithStarProjections((KotlinType) bounds.get(0));
        }
        return null;
    }
}
