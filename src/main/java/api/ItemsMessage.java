package api;

import java.util.ArrayList;

/** A list's header and items as the server sends them; items may be missing. */
public class ItemsMessage {
    public Object header;
    public ArrayList items;
}
