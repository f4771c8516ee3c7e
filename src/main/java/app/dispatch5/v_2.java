package app.dispatch5;

/**
 * Saver of a remembered value: the type that AppUtils passes to the saveable-state helper next to the
 * value's initializer. Callers only pass it on.
 */
public interface v_2 {
}
