package storage;

import kotlin.jvm.functions.Function1;

/** A function that computes each key's value once and answers later calls from its memory. */
public interface MemoizedLookup extends Function1<Object, Object> {
}
