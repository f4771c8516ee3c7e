/*
 * Keeps a CoordinatorLayout child placed below the toolbar container, and recomputes its top
 * margin whenever that container changes.
 */
package com.lanviren.taxi.passenger.utils

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.itsmyride.passenger.R

class ToolbarContentBehavior : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.toolbar_container
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {

        (child.layoutParams as ViewGroup.MarginLayoutParams).apply {

            val offset = parent
                .findViewById<View>(R.id.toolbar_gradient)!!
                .let {
                    it.height
                }

            // The child overlaps the container by the gradient's height: a 200px container and a
            // 40px gradient give a 160px top margin.
            topMargin = dependency.height - offset

            child.layoutParams = this
        }

        return true
    }
}
