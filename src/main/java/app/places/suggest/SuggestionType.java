/*
 * Kinds of suggestion; RECENT and SAVED both come from saved places.
 */
package app.places.suggest;

public enum SuggestionType
{
	RECENT,
	
	SAVED,
	
	NEARBY,
	
	HINT
}
