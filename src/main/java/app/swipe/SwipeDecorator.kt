package app.swipe

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import deferred.LazyFactory
import helpers.HelperFactory
import recycler.ItemDecoration
import recycler.RecyclerState
import anim.AnimationUpdateListener

class SwipeDecorator(
    recyclerView: RecyclerView,
    underSwipeDrawable: Drawable
) : ItemDecoration() {
    val recyclerView = recyclerView
    val underSwipeDrawable = underSwipeDrawable
    val helper = LazyFactory.create(HelperFactory(this, 16))
    /**
     * Construction fails with IllegalArgumentException when the list has no holder at position 0.
     */
    val viewHolder = recyclerView.findViewHolderForAdapterPosition(0) ?: throw IllegalArgumentException()
    val itemView = viewHolder.itemView
    var swipeOffset = 0.0f
    val animatorSet = AnimatorSet()

    init {
        // Swipe the first item a fifth of its width to the left and back
        val width = itemView.width.toFloat() * -0.2f
        val animator = ValueAnimator.ofFloat(0.0f, width)
        animator.setDuration(750L)
        animator.addUpdateListener(AnimationUpdateListener(this, 5))
        val animator2 = ValueAnimator.ofFloat(width, 0.0f)
        animator2.setDuration(375L)
        animator2.addUpdateListener(AnimationUpdateListener(this, 5))
        // The item moves out over 750 ms and back over 375 ms, one after the other.
        animatorSet.playSequentially(animator, animator2)
    }

    /**
     * The background is drawn with the same offset that is then applied to the item, so it fills
     * the gap the item leaves.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        helper.value.drawBackground(canvas, itemView, swipeOffset)
        SwipeHelper.applyTranslation(itemView, swipeOffset, 0.0f, true)
        // Invalidate the item decorations so the next frame redraws the swipe
        recyclerView.invalidateItemDecorations()
    }
}
