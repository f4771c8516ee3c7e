/*
 * Gives a horizontal list a large space before its first item and a small space after each middle
 * item. After the last item it leaves enough room to scroll that item to the start edge, and it
 * mirrors the sides for RTL.
 */
package app.customer.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import recycler.ItemDecoration
import recycler.RecyclerState

class EdgeSpacingDecoration(resources: Resources) : ItemDecoration() {

  val spacingSmall = resources.getDimensionPixelOffset(R.dimen.size_S)
  val spacingLarge = resources.getDimensionPixelOffset(R.dimen.size_L)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerState
  ) {
    val position = parent.getChildAdapterPosition(view)
    // Items being removed have no adapter position, so outRect is left as it was passed in.
    if (position == RecyclerView.NO_POSITION) return

    val itemCount = state.itemCount

    val start = if (position == 0) spacingLarge else 0

    val end = when {
      position < itemCount - 1 -> spacingSmall
      // The item is measured and laid out first so that its width is known even before layout.
      // Example: a 1080px parent, a 300px item and a 48px spacingLarge give 732px.
      itemCount > 0 && position == itemCount - 1 -> {
        view.measure(
          View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Leave enough room after the last item so it can be scrolled to the start edge
        parent.width - view.width - spacingLarge
      }

      else -> 0
    }

    if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
      outRect.left = start
      outRect.right = end
    } else {
      outRect.left = end
      outRect.right = start
    }
  }
}
