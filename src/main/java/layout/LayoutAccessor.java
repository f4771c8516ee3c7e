package layout;

import android.view.View;

/**
 * Reads the positions of a list's children along its main axis, and hears of changes to the
 * list's scroll state and to its children's visibility and alpha.
 */
public interface LayoutAccessor {
    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);

    int getPaddingStart();

    int getEndOffset();

    View getChildAt(int index);

    void onVisibilityChanged(int visibility);

    void onAlphaChanged(int index, float alpha);

    void onScrollStateChanged(int state);
}
