package app.text;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;
import app.util3.Label;

/**
 * Fills a Label with the two lines shown for an address: the name given (or else the street and
 * house number, the place name or the formatted address) and, below it, the rest of the address.
 */
public final class AddressLabelFormatter {
    public static final String SEPARATOR = ", ";

    /**
     * marked flags the label; with showDetails false the second line is left out. The location
     * is not shown in the texts.
     */
    public void fill(Label label, AddressType type, Address address, String name, Location2 location,
                     boolean marked, boolean showDetails) {
        label.kind = type;
        label.flagged = marked;
        label.separator = SEPARATOR;
        String street = address == null ? null : join(address.street, address.houseNumber, " ");
        String place = address == null ? null : join(address.locality != null ? address.locality : address.city,
                address.country, SEPARATOR);
        String first;
        String last;
        if (!isBlank(name)) {
            first = name;
            last = street != null ? join(street, place, SEPARATOR) : place;
        } else if (street != null) {
            first = street;
            last = place;
        } else if (address != null && !isBlank(address.poiName)) {
            first = address.poiName;
            last = place;
        } else {
            first = address == null || isBlank(address.formattedAddress) ? place : address.formattedAddress;
            last = null;
        }
        label.first = first;
        label.last = showDetails && last != null && !last.equals(first) ? last : null;
    }

    /** The same as fill, for callers that call it format. */
    public void format(Label label, AddressType type, Address address, String name, Location2 location,
                       boolean marked, boolean showDetails) {
        fill(label, type, address, name, location, marked, showDetails);
    }

    /** The same as fill, for callers that call it formatAddress. */
    public void formatAddress(Label label, AddressType type, Address address, String name, Location2 location,
                              boolean marked, boolean showDetails) {
        fill(label, type, address, name, location, marked, showDetails);
    }

    private static String join(String a, String b, String separator) {
        if (isBlank(a)) {
            return isBlank(b) ? null : b;
        }
        return isBlank(b) ? a : a + separator + b;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
