package app.phone;

import app.event.EnumEvent;

/**
 * Despite its name, this is an EnumEvent carrying a type and data.
 */
public final class RegionItemTypes extends EnumEvent {
    public RegionItemTypes(Enum type, Object data) {
        super(type, data);
    }
}
