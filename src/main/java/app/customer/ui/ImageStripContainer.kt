/*
 * Shows one ImageView per item of the adapter's delegate in a container view. setAdapter stores
 * the adapter and rebuilds the strip, and each new ImageView goes with its item to the delegate's
 * listSource to be filled.
 */
package app.customer.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.dns2.EchConfigAdapter
import app.screen.ListScreen
import app.ui.binding.ViewBinder
import app.ui6.ListPresenterWithSource

class ImageStripContainer(view: View) : ViewBinder(view), ListScreen {

  lateinit var listAdapter: EchConfigAdapter

  override fun setAdapter(listAdapter: EchConfigAdapter) {
    this.listAdapter = listAdapter
    rebuildImages()
  }

  /**
   * Calling this before setAdapter throws, because listAdapter is lateinit; the delegate must also
   * be a ListPresenterWithSource, or the cast fails.
   */
  override fun rebuildImages() {
    val container = view as ViewGroup
    container.removeAllViews()
    for (i in 0 until (listAdapter.delegate as ListPresenterWithSource).items.size) {
      val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        // 7dp is turned into pixels by screen density and truncated: at density 2.75 that is
        // 19.25, so 19px.
        marginStart = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          7F,
          container.context.resources.displayMetrics
        ).toInt()
      }

      container.addView(
        ImageView(container.context).apply {
          this.layoutParams = layoutParams
          val adp = listAdapter.delegate as ListPresenterWithSource
          adp.listSource.dispatch(adp.items[i], ImageViewHolder(this))
        },
        i
      )
    }
  }
}
