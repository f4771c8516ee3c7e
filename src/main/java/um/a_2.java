package um;

import kotlin.jvm.functions.Function0;

/** A no-argument function: the initializer handed to nm.LazyImpl by the screens' lazy views. */
public interface a_2<R> extends Function0<R> {
}
