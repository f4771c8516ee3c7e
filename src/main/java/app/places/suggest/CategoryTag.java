/*
 * Tag built from a PlaceCategory: the category key becomes the tag key, paired with a fixed 1.
 */
package app.places.suggest;

import app.tags.Tag;

public final class CategoryTag extends Tag
{
	/**
	 * Place category.
	 */
	public final PlaceCategory category;
	
	/**
	 * Initializes this tag.
	 */
	public CategoryTag(PlaceCategory category)
	{
		super(category.key, 1);
		this.category = category;
	}
}
