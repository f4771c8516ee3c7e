package kotlin.jvm.internal;

/** A reference to a one-receiver property, by its owner class, name and JVM signature. */
public class u_2 extends PropertyReference1Impl {
    public u_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
