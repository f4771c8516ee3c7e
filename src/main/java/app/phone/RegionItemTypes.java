package app.phone;

import action.ActionPayload;

/**
 * Despite its name, this is an ActionPayload carrying a type and data.
 */
public final class RegionItemTypes extends ActionPayload {
    public RegionItemTypes(Enum type, Object data) {
        super(type, data);
    }
}
