package inject;

/**
 * Provides an instance on request (each call may build a new one or return a shared one).
 */
public interface InstanceProvider {
    Object get();
}
