package kotlin.jvm.internal;

/** Holder of String's companion object, which serializer lookups take for the String type. */
public final class m0 {
    public static final StringCompanionObject a = StringCompanionObject.INSTANCE;

    private m0() {
    }
}
