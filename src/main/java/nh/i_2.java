package nh;

/** A source of one value, which f gives. */
public interface i_2 {
    Object f();
}
