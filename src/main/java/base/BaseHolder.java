package base;

/** Base of the small holders that wrap one parsed value. */
public abstract class BaseHolder {
}
