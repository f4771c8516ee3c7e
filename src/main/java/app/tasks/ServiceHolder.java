/*
 * Holds a single ConfigHolder in a final field set by the constructor.
 */
package app.tasks;

import app.tasks3.ConfigHolder;

public final class ServiceHolder {
    public final ConfigHolder service;

    public ServiceHolder(ConfigHolder service) {
        this.service = service;
    }
}
