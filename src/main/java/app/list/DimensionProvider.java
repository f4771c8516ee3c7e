/*
 * Returns an Integer dimension when invoked, choosing between the size_S and size_L resources and
 * a conversion method by the mode given at construction.
 */
package app.list;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

public final class DimensionProvider implements Function0 {
    public final int mode;
    public final Resources resources;

    public DimensionProvider(Resources resources, int i) {
        this.mode = i;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        int i;
        // Modes 0 and 1 read size_S and size_L through getDimension and cast the float to int.
        // Mode 2 reads size_S through getDimensionPixelOffset, and any other mode reads size_L
        // that way.
        switch (this.mode) {
            case 0:
                i = (int) this.resources.getDimension(com.itsmyride.passenger.R.dimen.size_S);
                break;
            case 1:
                i = (int) this.resources.getDimension(com.itsmyride.passenger.R.dimen.size_L);
                break;
            case 2:
                i = this.resources.getDimensionPixelOffset(com.itsmyride.passenger.R.dimen.size_S);
                break;
            default:
                i = this.resources.getDimensionPixelOffset(com.itsmyride.passenger.R.dimen.size_L);
                break;
        }
        return Integer.valueOf(i);
    }
}
