package vg;

/** Gives a dependency that may become available only later (the provider a deferred handler gets). */
public interface b_2 {
    Object get();
}
