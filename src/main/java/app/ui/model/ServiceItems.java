/*
 * Pairs a ZoneTariff with an item list that is stored as given, not copied.
 */
package app.ui.model;

import java.util.List;

import app.api.ZoneTariff;

public final class ServiceItems {
    public final ZoneTariff service;
    public final List items;

    public ServiceItems(ZoneTariff service, List items) {
        this.service = service;
        this.items = items;
    }
}
