package storage;

import kotlin.jvm.functions.Function1;

/** A function that computes each key's value once and answers later calls with the same value. */
public interface CachedFunction<K, V> extends Function1<K, V> {
}
