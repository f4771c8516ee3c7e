package api;

import app.message.Address2;

import java.util.List;

/**
 * The answer to an order request: on success the new order's address and the drivers offered,
 * else the failed order.
 */
public class OrderCreated {
    public boolean success;
    public Address2 address;
    public List drivers;
    public FailureInfo failure;
}
