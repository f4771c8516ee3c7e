/*
 * Supplies a value chosen by variant: variant 0 reads key from EnumPrefs.cache, while every other
 * variant builds an exception naming the key.
 */
package app.connectivity;

import h60.o_2;
import logging.Logger2;
import app.common.DataType;
import w50.g_2;
import z50.k;

public final class MemoryValueSupplier implements k {

    // selects which value is supplied
    public final int variant;
    public final String key;

    public MemoryValueSupplier(String str, int i) {
        this.variant = i;
        this.key = str;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                String key = this.key;
                // A hit is logged and passed to g_2.j; a missing or null entry yields d_2.o(o_2.a)
                // instead.
                String str = (String) EnumPrefs.cache.getOrDefault(key, null);
                if (str != null) {
                    EnumPrefs.log.logMessage(DataType.concat("Got value for ", key, " = ", str, " from memory"));
                }
                return str != null ? g_2.j(str) : com.bumptech.glide.d_2.o(o_2.a);
            default:
                // The exception is returned as the supplied value, not thrown.
                return new RuntimeException(Logger2.format("Unexpected text message received: {}", this.key));
        }
    }
}
