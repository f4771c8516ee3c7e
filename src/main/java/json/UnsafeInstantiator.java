package json;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Makes an object of a class without running any of its constructors, as JSON readers need for classes without a no-argument one. */
public final class UnsafeInstantiator {
    public static final UnsafeInstantiator INSTANCE = new UnsafeInstantiator();

    private UnsafeInstantiator() {
    }

    @SuppressWarnings("unchecked")
    public <T> T instantiate(Class<T> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return (T) allocate.invoke(unsafe, type);
    }
}
