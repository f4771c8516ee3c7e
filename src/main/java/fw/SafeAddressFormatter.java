/*
 * Produces a one-line text for a saved place. A display name with text is returned directly.
 * Otherwise the place's address is formatted as an address point with a location derived from that
 * address. A NullPointerException on that path is logged and turned into null.
 */
package fw;

import logging.Logger2;

import app.places.suggest.SavedPlace;

import nz.Formatters;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;

import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.Label;

public final class SafeAddressFormatter {
    public static final Logger2 LOG = Logger2.forClass(SafeAddressFormatter.class);
    public final Formatters formatter;

    public SafeAddressFormatter(Formatters adaptiveTextFormatter) {
        this.formatter = adaptiveTextFormatter;
    }

    public final String formatAddressSafely(SavedPlace savedPlace) {
        String displayName = savedPlace.getDisplayName();
        if (CollectionUtils.hasText(displayName)) {
            return displayName;
        }
        try {
            Address address = savedPlace.place.address;
            // The name passed on is the same display name that failed the text check, so it may be
            // null or blank.
            String name = savedPlace.getDisplayName();
            Formatters formatter = this.formatter;
            Label label = new Label();
            AddressType addressType = AddressType.ADDRESS_POINT;
            // The location is derived from the address itself, with 0.0f as the second argument.
            Location2 location = GeoUtils.toLocationFrom2(address, 0.0f);
            formatter.addressFormatter.format(label, addressType, address, name, location, false, true);
            return label.text();
        } catch (NullPointerException e) {
            LOG.warn("Error on format address. Address = " + savedPlace.place.address, e);
            return null;
        }
    }
}
