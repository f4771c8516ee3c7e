package locking;

/** A monitor object: code that must not run at the same time synchronizes on one Lock. */
public final class Lock {
}
