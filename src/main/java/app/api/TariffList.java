package app.api;

import java.util.ArrayList;

/** The tariffs offered for an order, whose fares are loaded for the order screen. */
public final class TariffList {
    public ArrayList items;
}
