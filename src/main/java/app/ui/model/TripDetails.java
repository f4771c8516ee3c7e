/*
 * Bundle of a trip's details: locations, times, money amounts, lists, texts, rating, vehicle,
 * contact and messaging options. Every field is final and is set once by the single constructor.
 */
package app.ui.model;

import java.util.ArrayList;

import app.message.Location2;
import app.message.OrderFees;
import app.message.Money;
import app.message.Waypoint;

import app.api.OrderDetails;
import app.api.Tariff;
import app.api.TripState;
import protocol.Vehicle;

import entries.Note;

import app.message.ContactInfo;
import app.messaging.MessagingOptions;

public final class TripDetails {
    /**
     * Each field's declared type shows what it holds: tariff is a Location2, options a Waypoint,
     * paymentMethod a TripState, driver a Tariff and company an OrderDetails.
     */
    public final Location2 tariff;
    public final Waypoint options;
    public final boolean isFixed;
    public final boolean isAvailable;
    public final TripState paymentMethod;
    public final long timestamp;
    public final Tariff driver;
    public final OrderDetails company;
    /**
     * origin, destination, stop, cost, pickup and dropoff are six separate Money values, and
     * nothing here rejects null for any of them.
     */
    public final Money origin;
    /**
     * startTime, endTime and deadline are boxed Long and can be null, unlike the primitive
     * timestamp and duration.
     */
    public final Long startTime;
    public final Long endTime;
    public final OrderFees measure;
    public final Money destination;
    public final Money stop;
    /**
     * waypoints and items keep the caller's ArrayList, so later changes to that list show through
     * even though the field is final.
     */
    public final ArrayList waypoints;
    public final double distance;
    public final Money cost;
    public final Note rating;
    public final String title;
    public final String subtitle;
    public final long duration;
    public final Long deadline;
    public final ArrayList items;
    public final Money pickup;
    public final Vehicle vehicle;
    public final Money dropoff;
    /** The order's contact (its details' contact), as the order detail screen passes it. */
    public final ContactInfo tips;
    /** Whether the order has a chat with the driver and whether the driver can be messaged. */
    public final MessagingOptions messaging;

    /**
     * All 28 arguments are positional. Several same-typed neighbours, such as the Money and Long
     * values, would swap silently without a compile error, so keep call sites in this exact order.
     */
    public TripDetails(Location2 tariff, Waypoint options, boolean isFixed, boolean isAvailable, TripState paymentMethod, long timestamp,
            Tariff driver, OrderDetails company, Money origin, Long startTime, Long endTime,
            OrderFees measure, Money destination, Money stop, ArrayList waypoints, double distance, Money cost, Note rating, String title, String subtitle, long duration,
            Long deadline, ArrayList items, Money pickup, Vehicle vehicle, Money dropoff, ContactInfo tips,
            MessagingOptions messaging) {
        this.tariff = tariff;
        this.options = options;
        this.isFixed = isFixed;
        this.isAvailable = isAvailable;
        this.paymentMethod = paymentMethod;
        this.timestamp = timestamp;
        this.driver = driver;
        this.company = company;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
        this.measure = measure;
        this.destination = destination;
        this.stop = stop;
        this.waypoints = waypoints;
        this.distance = distance;
        this.cost = cost;
        this.rating = rating;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.deadline = deadline;
        this.items = items;
        this.pickup = pickup;
        this.vehicle = vehicle;
        this.dropoff = dropoff;
        this.tips = tips;
        this.messaging = messaging;
    }
}
