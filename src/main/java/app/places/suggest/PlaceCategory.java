package app.places.suggest;

/**
 * Enumeration of place categories.
 */
public enum PlaceCategory
{
	/**
	 * Each key is passed to Tag's constructor by CategoryTag.
	 */
	FAVOURITE("favourite"),
	HOME("home"),
	WORK("work"),
	EAT_OUT("eat_out"),
	SHOP("shop"),
	WORK_OUT("work_out");
	
	/**
	 * Category key.
	 */
	public final String key;
	
	/**
	 * Initializes PlaceCategory enum value.
	 */
	PlaceCategory(String key)
	{
		this.key = key;
	}
}
