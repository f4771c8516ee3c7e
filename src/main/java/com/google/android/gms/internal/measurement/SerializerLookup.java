package com.google.android.gms.internal.measurement;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The built-in serializers of plain types, looked up by the type's companion. */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static KSerializer<String> lookup(StringCompanionObject type) {
        return BuiltinSerializersKt.serializer(type);
    }
}
