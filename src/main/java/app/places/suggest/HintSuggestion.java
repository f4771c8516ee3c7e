/*
 * HINT suggestion backed by address components; identity comes only from the components' id, so
 * two hints with the same id are equal whatever their labels.
 */
package app.places.suggest;

import app.api.AddressComponents;

public final class HintSuggestion implements Suggestion
{
	/**
	 * Dependencies.
	 */
	public final AddressComponents components;
	
	/**
	 * Initializes this suggestion.
	 */
	public HintSuggestion(AddressComponents model)
	{
		this.components = model;
	}
	
	@Override public SuggestionType getType() {return SuggestionType.HINT;}

	@Override
	public String getId()
	{
		return this.components.id;
	}
	
	@Override
	public String getLabel()
	{
		AddressComponents c = this.components;
		// Yields null when the components report no label, so callers must handle a missing label.
		return (c.hasLabel ? c.label : null);
	}
	
	@Override
	public boolean equals(Object it)
	{
		return (this == it)
			|| (it != null && getClass() == it.getClass() && this.components.id.equals(((HintSuggestion) it).components.id));
	}
	
	/** @see #equals */
	@Override
	public int hashCode()
	{
		return this.components.id.hashCode();
	}
}
