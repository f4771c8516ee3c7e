package model;

import app.api.CouponStatus;

/**
 * A promo offer the passenger can pick: its state, promo code and the place it is for; a limited
 * offer can be used limit times, used of them gone.
 */
public class Offer {
    public CouponStatus state;
    public String code;
    public Object place;
    public boolean limited;
    public int limit;
    public int used;
}
