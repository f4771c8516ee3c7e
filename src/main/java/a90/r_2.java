package a90;

import kotlin.jvm.functions.Function1;

/** Helpers of JVM method descriptors. */
public final class r_2 {
    /** Writes one parameter type of a descriptor: a one-character primitive as is, a class name as "L" + name + ";". */
    public static final Function1<String, CharSequence> a = name -> name.length() > 1 ? "L" + name + ";" : name;

    private r_2() {
    }
}
