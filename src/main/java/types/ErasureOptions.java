package types;

/** How type parameter bounds are erased; the erasure computer is built with the default options. */
public final class ErasureOptions {
}
