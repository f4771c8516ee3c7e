package service;

/** A handle to the app's shared background service while it is bound. */
public interface ServiceHandle {
}
