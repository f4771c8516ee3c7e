/*
 * Holds a service, its Money price and an enabled flag; the references are final but point to the
 * caller's objects.
 */
package app.ui.model;

import protocol.Service;

import app.message.Money;

public final class ServiceSelection {
    public final Service service;
    public final Money price;
    public final boolean enabled;

    public ServiceSelection(Service service, Money price, boolean enabled) {
        this.service = service;
        this.price = price;
        this.enabled = enabled;
    }
}
