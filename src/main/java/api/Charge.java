package api;

import api.Rate;

/**
 * One charge of a finished trip: its kind (shown as a label), the amount of units charged,
 * the unit and the rate per unit (may be missing).
 */
public class Charge {
    public Object kind;
    public Object amount;
    public Object unit;
    public Rate rate;
}
