package app.reflect.calls;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

/**
 * The caller of a function whose parameters or result involve inline (value) classes. The values are
 * already in the form the Java member takes, so each call is handed on to the wrapped caller as it is.
 */
public final class WrappedDescriptor implements Wrapper {

    public final CallableDescriptor descriptor;
    public final Wrapper caller;
    /** True for the synthetic function that fills in default arguments. */
    public final boolean isDefault;

    public WrappedDescriptor(CallableDescriptor descriptor, Wrapper caller, boolean isDefault) {
        this.descriptor = descriptor;
        this.caller = caller;
        this.isDefault = isDefault;
    }

    @Override
    public Object call(Object[] args) {
        return caller.call(args);
    }
}
