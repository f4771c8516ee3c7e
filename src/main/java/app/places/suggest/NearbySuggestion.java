/*
 * NEARBY suggestion wrapping a nearby result, labelled by its place name and compared and hashed
 * only by the result id.
 */
package app.places.suggest;

import app.api.NearbyResult;

public final class NearbySuggestion implements Suggestion
{
	/**
	 * Dependencies.
	 */
	public final NearbyResult result;
	
	/**
	 * Initializes this suggestion.
	 */
	public NearbySuggestion(NearbyResult result)
	{
		this.result = result;
	}
	
	@Override public SuggestionType getType() {return SuggestionType.NEARBY;}
	
	@Override
	public String getId()
	{
		return this.result.id;
	}
	
	@Override
	public String getLabel()
	{
		return this.result.place.name;
	}
	
	@Override
	public boolean equals(Object it)
	{
		// Equality needs the same runtime class, so a HintSuggestion with an equal id never
		// matches.
		return (this == it)
			|| (it != null && getClass() == it.getClass() && this.result.id.equals(((NearbySuggestion) it).result.id));
	}
	
	/** @see #equals */
	@Override
	public int hashCode()
	{
		return this.result.id.hashCode();
	}
}
