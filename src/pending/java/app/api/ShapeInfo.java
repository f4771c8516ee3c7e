package app.api;

import api.NameParts;
import app.message.Address2;

/** The driver's profile as an order shows it: the name in parts and the id that opens the chat. */
public class ShapeInfo {
    public NameParts name;
    public Address2 title;
}
