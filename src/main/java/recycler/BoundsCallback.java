package recycler;

import android.view.View;

/**
 * What a vertical bounds check needs from a layout: its children, the top and bottom edges of its
 * content area, and each child's decorated edges including margins.
 */
public interface BoundsCallback {
    View getChildViewAt(int index);

    int getContentTop();

    int getBottomBoundary();

    int getTopWithMargin(View view);

    int getBottomWithMargin(View view);
}
