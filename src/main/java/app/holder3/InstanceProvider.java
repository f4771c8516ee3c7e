/*
 * Exposes the SharedInstances singleton as a constant reachable through this interface.
 */
package app.holder3;

public interface InstanceProvider {
    SharedInstances instance = SharedInstances.INSTANCE;
}
