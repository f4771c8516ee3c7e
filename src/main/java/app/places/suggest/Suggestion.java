package app.places.suggest;

/**
 * Implemented by PlaceSuggestion, NearbySuggestion and HintSuggestion.
 */
public interface Suggestion
{
	/**
	 * Returns type of this suggestion.
	 */
	SuggestionType getType();
	
	/**
	 * Returns suggestion identifier
	 */
	String getId();
	
	/**
	 * If applicable, returns generated label for this suggestion.
	 */
	String getLabel();
}
