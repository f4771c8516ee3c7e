// Stand-in for Play services' RegisterListenerMethod, which is not served here: how a listener is
// registered (the builder holding the register call), its holder, the features it needs, whether
// missing features are resolved automatically, and the method key.
package com.google.android.gms.common.api.internal;

public final class f0_2 {
    public final Object builder;
    public final m_2<?> holder;
    public final Object[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public f0_2(Object builder, m_2<?> holder, Object[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
