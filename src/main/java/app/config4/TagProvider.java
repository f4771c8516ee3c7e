/*
 * Extends p0_2 with a single accessor that returns a String tag.
 */
package app.config4;

import e80.p0_2;

public interface TagProvider extends p0_2 {
   String getTag();
}
