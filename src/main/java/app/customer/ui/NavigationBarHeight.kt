/*
 * Computes a bottom inset in pixels. A base dp value is picked from four mode flags, scaled by
 * screen density, and the system navigation bar height is added if the platform defines one.
 */
package app.customer.ui

import android.content.res.Resources

class NavigationBarHeight {
    var fullscreen = false
    var immersive = false
    var large = false
    var compact = false
    fun getBottomInset(resources: Resources): Int {
        // base inset in dp
        val baseInsetDp =
            if (fullscreen || immersive)
                // Fullscreen or immersive wins over large and compact, and large wins over
                // compact.
                137
            else when {
                large -> 141
                compact -> 115
                else -> 137
            }
        // Truncates toward zero. For example, compact at density 2.625 gives 115 × 2.625 =
        // 301.875, which becomes 301 px.
        val baseInsetPx = (baseInsetDp * resources.displayMetrics.density).toInt()
        val systemNavigationBarHeightId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val systemNavigationBarHeight =
            if (systemNavigationBarHeightId > 0)
                resources.getDimensionPixelSize(systemNavigationBarHeightId)
            else 0
        return baseInsetPx + systemNavigationBarHeight
    }
}
