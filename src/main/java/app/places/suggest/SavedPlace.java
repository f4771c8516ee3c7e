/*
 * Mutable record of a user place holding a waypoint, optional custom label, timestamp, tag and
 * rank, identified only by placeId in equals and hashCode. The constructors chain to the
 * four-argument one, and the three-argument form defaults the tag to a new RecentTag.
 */
package app.places.suggest;

import app.message.Waypoint;
import app.util3.CollectionUtils;
import app.tags.Tag;

public final class SavedPlace
{
	/**
	 * Place identifier.
	 */
	public final int placeId;
	
	/**
	 * Source place.
	 */
	public Waypoint place;
	
	/**
	 * Place label (to be displayed instead).
	 */
	public String customLabel;
	
	/**
	 * Timestamp.
	 */
	public long timestamp;
	
	/**
	 * Source tag.
	 */
	public Tag tag;
	
	public int rank;
	
	/**
	 * Initializes a place.
	 */
	public SavedPlace(int placeId, Waypoint place, long timestamp)
	{
		this(placeId, place, timestamp, new RecentTag());
	}
	
	/**
	 * Initializes a place.
	 */
	public SavedPlace(int placeId, Waypoint place, long timestamp, Tag tag)
	{
		this.placeId = placeId;
		this.place = place;
		this.timestamp = timestamp;
		this.tag = tag;
	}
	
	/**
	 * Initializes a place.
	 */
	public SavedPlace(int placeId, Waypoint place, String label, Tag tag, long timestamp)
	{
		this(placeId, place, timestamp, tag);
		this.customLabel = label;
	}
	
	/**
	 * Returns label to display.
	 */
	public String getDisplayName()
	{
		// Takes the first name available: the custom label if it has text, then the waypoint's
		// passengerDisplayName, then its displayName.
		return (CollectionUtils.hasText(this.customLabel) ? this.customLabel :
			(this.place.passengerDisplayName != null ? this.place.passengerDisplayName : this.place.displayName)
		);
	}
	
	@Override
	public boolean equals(Object it)
	{
		return (this == it)
			|| (it != null && getClass() == it.getClass() && this.placeId == ((SavedPlace) it).placeId);
	}
	
	@Override
	public int hashCode()
	{
		// Matches equals: the int placeId itself serves as the hash.
		return this.placeId;
	}
}
