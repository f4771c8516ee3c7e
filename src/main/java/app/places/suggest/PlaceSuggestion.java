/*
 * Suggestion backed by a SavedPlace, reported as RECENT when its tag is a RecentTag and SAVED
 * otherwise; equality and hashing delegate to the saved place, which compares by placeId.
 */
package app.places.suggest;

import app.message.Waypoint;

import java.util.Objects;

public final class PlaceSuggestion implements Suggestion
{
	/**
	 * Dependencies.
	 */
	public final SavedPlace savedPlace;
	
	/**
	 * Initializes this suggestion.
	 */
	public PlaceSuggestion(SavedPlace sp)
	{
		this.savedPlace = sp;
	}
	
	@Override
	public SuggestionType getType()
	{
		return (this.savedPlace.tag instanceof RecentTag) ? SuggestionType.RECENT : SuggestionType.SAVED;
	}
	
	@Override
	public String getId()
	{
		return String.valueOf(this.savedPlace.placeId);
	}
	
	@Override
	public String getLabel()
	{
		return this.savedPlace.getDisplayName();
	}
	
	/**
	 * Returns representing point.
	 */
	public Waypoint getPlace()
	{
		SavedPlace sp = this.savedPlace;
		// Works on a copy so setting passengerDisplayName leaves the saved place's own waypoint
		// untouched.
		Waypoint p = sp.place.copy();
		
		String label = sp.getDisplayName();
		// A label differing from the waypoint's displayName, such as a custom label, is stored; an
		// equal one clears the field to null.
		if (!Objects.equals(label, p.displayName)) {
			p.passengerDisplayName = label;
		} else {
			p.passengerDisplayName = null;
		}
		return p;
	}
	
	@Override
	public boolean equals(Object it)
	{
		return (this == it)
			|| (it != null && getClass() == it.getClass() && this.savedPlace.equals(((PlaceSuggestion) it).savedPlace));
	}
	
	/** @see #equals */
	@Override
	public int hashCode()
	{
		return this.savedPlace.hashCode();
	}
}
