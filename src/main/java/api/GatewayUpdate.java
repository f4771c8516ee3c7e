package api;

import app.message.Address2;

import java.util.ArrayList;

/** A payment gateway's new label and details, for one merchant. */
public class GatewayUpdate {
    public Address2 merchant;
    public String label;
    public ArrayList details;
    /** The gateway's provider, kept by the first update for a merchant. */
    public Address2 provider;
}
