package app.events;

import action.ActionPayload;

/**
 * A view event of the country code picker: the action and its value.
 */
public final class CountryCodeEvent extends ActionPayload {
    public CountryCodeEvent(Enum type, Object data) {
        super(type, data);
    }
}
