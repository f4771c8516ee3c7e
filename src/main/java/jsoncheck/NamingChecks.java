package jsoncheck;

import java.util.Objects;

import descriptors.TypeDescriptor;
import kotlinx.serialization.json.Json;

/** Checks made before the JSON names of a descriptor's elements are collected. */
public final class NamingChecks {
    private NamingChecks() {
    }

    /** Both the format and the descriptor must be given. */
    public static void verify(Json json, TypeDescriptor descriptor) {
        Objects.requireNonNull(json, "json");
        Objects.requireNonNull(descriptor, "descriptor");
    }
}
