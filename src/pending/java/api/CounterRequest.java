package api;

import app.message.Address2;

/** Tells the server the new value of the counter kept for one address. */
public class CounterRequest {
    public Address2 address;
    public Long counter;
}
