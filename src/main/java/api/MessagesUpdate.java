package api;

import app.message.Address2;

import java.util.List;

/** New chat messages of one order; messages may be missing. */
public class MessagesUpdate {
    public Address2 orderId;
    public List messages;
}
