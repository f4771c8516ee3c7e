/*
 * Fixed tag with key "recent"; PlaceSuggestion reports places carrying it as RECENT.
 */
package app.places.suggest;

import app.tags.Tag;

public final class RecentTag extends Tag
{
	/**
	 * Initializes this tag.
	 */
	public RecentTag()
	{
		super("recent", 1);
	}
}
