package model;

/** The payload of a save-account request: the gateway's payload text, sent as JSON. */
public final class AccountPayload {
    public String value;
}
