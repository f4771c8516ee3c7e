/*
 * Pairs a service with its Money price; it has the same shape as ServiceWithPrice but is a
 * distinct type.
 */
package app.ui.model;

import protocol.Service;

import app.message.Money;

public final class TariffWithPrice {
    public final Service service;
    public final Money price;

    public TariffWithPrice(Service service, Money price) {
        this.service = service;
        this.price = price;
    }
}
