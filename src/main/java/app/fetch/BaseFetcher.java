/*
 * Abstract supertype for CompositeFetcher and ModelFetcher; it declares no members itself.
 */
package app.fetch;

public abstract class BaseFetcher extends com.bumptech.glide.c_2 {
}
