package kotlin.jvm.internal;

/**
 * A reference to a function or constructor (such as a view holder's constructor) used as a
 * function object: its arity, the class that declares it, its name and JVM signature, and flags.
 */
public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
