package com.bumptech.glide;

/** The hook each stream passes through when it is built; it hands the stream back unchanged (see d_2). */
public final class AssemblyHooks {
    private AssemblyHooks() {
    }

    public static <T> T onAssembly(T source) {
        return d_2.p(source);
    }
}
