/*
 * Pairs a drawable with the pixel width and height used to rasterize it.
 */
package app.ui.binding

import android.graphics.drawable.Drawable

data class IconDescription(val drawable: Drawable?, val width: Int, val height: Int)
