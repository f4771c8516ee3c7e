/*
 * Declares an empty final subclass that adds nothing and inherits all of its behavior from its
 * superclass.
 */
package app.config3;

import com.bumptech.glide.e_2;

public final class DefaultGlideModule extends e_2 {
}
