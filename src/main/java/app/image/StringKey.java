/*
 * Subclass of Glide's j_2 that only forwards a string to its superclass constructor.
 */
package app.image;

import com.bumptech.glide.j_2;

public final class StringKey extends j_2 {
    public StringKey(String str) {
        super(str);
    }
}
