/*
 * Builds a list row for a saved place. The constructor runs the place's address through the
 * account's formatter to get a title and an address line, and keeps the place id and point.
 * isEqual matches two entries by place id alone, and isSimilar compares title, address line and
 * point.
 */
package app.session;

import app.message.Point2;

import java.util.Objects;

import app.message.Address;
import app.message.Location2;
import app.message.AddressType;

import app.util3.GeoUtils;
import app.util3.Label;

import app.places.suggest.SavedPlace;

import app.accounts.AccountSource;

import util.compare.AbstractEquality;

public final class AddressEntry extends AbstractEquality {
	public final int id;
	public final Point2 point;
	public final String address;
	public final String title;

	public AddressEntry(SavedPlace savedPlace, AccountSource accountSource) {
		this.id = savedPlace.placeId;
		Address address3 = savedPlace.place.address;
		String displayName = savedPlace.getDisplayName();
		Label label = new Label();
		// The address is turned into a location with 0.0f as its second argument before
		// formatting.
		Location2 location = GeoUtils.toLocationFrom2(address3, 0.0f);
		accountSource.formatter.formatAddress(label, AddressType.ADDRESS_POINT, address3, displayName, location, false, true);
		// The formatter fills the label, whose first part becomes the title and last part the
		// address line.
		this.title = label.first;
		this.address = label.last;
		this.point = address3.point;
	}

	@Override // util.compare.AbstractEquality
	public final boolean isEqual(AbstractEquality abstractEquality) {
		if (abstractEquality instanceof AddressEntry) {
			return this.id == ((AddressEntry) abstractEquality).id;
		}
		return false;
	}

	@Override // util.compare.AbstractEquality
	public final boolean isSimilar(AbstractEquality abstractEquality) {
		if (abstractEquality instanceof AddressEntry) {
			AddressEntry addressEntry = (AddressEntry) abstractEquality;
			// The point is compared with its own equals, so this entry's point must be non-null.
			return Objects.equals(this.title, addressEntry.title) && Objects.equals(this.address, addressEntry.address) && this.point.equals(addressEntry.point);
		}
		return false;
	}

	/** A saved place's row in the list (its layout), as SavedPlaceItem's. */
	@Override // util.compare.Item
	public Object getType() {
		return app.places.PlaceSheetType.PLACE_INFO;
	}
}
