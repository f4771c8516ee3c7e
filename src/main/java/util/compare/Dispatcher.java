/*
 * Single-method contract that takes a listener object and a DiffItemContract effector.
 */
package util.compare;

public interface Dispatcher {
    void dispatch(Object listener, DiffItemContract effector);
}
