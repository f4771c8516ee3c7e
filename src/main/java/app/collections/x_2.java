package app.collections;

import kotlin.Lazy;

/** A value made on first use and kept (an untyped kotlin.Lazy). */
public interface x_2 extends Lazy<Object> {
}
