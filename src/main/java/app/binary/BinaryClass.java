package app.binary;

/** A compiled Kotlin class as reflection reads it from its class file (its metadata and annotations). */
public interface BinaryClass {
}
