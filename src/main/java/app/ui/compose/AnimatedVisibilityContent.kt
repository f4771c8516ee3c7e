/*
 * Returns AnimatedVisibility content that sweeps a colored band across a clipped Canvas. An
 * infinite transition drives progress linearly from 0 to 4 every 2000 ms, restarting each time,
 * and each frame shifts a gradient by that progress.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.autofill.k

/** The sweeping band's height: a Material linear progress indicator's. */
val indicatorSize = 4.dp

fun animatedVisibilityContent(color: Color): @Composable AnimatedVisibilityScope.() -> Unit = {
    val large = 0.25f
    val small = 0f
    val restart = RepeatMode.Restart
    // Hard-edged band of the given color between transparent stops
    val keys = remember(color) {
        // Rebuilt only when color changes; the band fades in over the first quarter of the
        // gradient span.
        arrayOf(
            small to Color.Transparent,
            large to color,
            large to Color.Transparent,
            1f to Color.Transparent,
        )
    }
    val transition = rememberInfiniteTransition()
    val spec = tween<Float>(2000, easing = LinearEasing)
    val progress by transition.animateFloat(small, 4f, infiniteRepeatable(spec, restart))
    Canvas(modifier = k.a(b_2.b(b_2.a, indicatorSize).graphicsLayer(clip = true)) { }) {
        // The one-width gradient starts at offset and clamps to transparent outside it. Progress 0
        // puts the band offscreen left, 1 at the left edge and 2 past the right. The band shows
        // only for progress 0.75 to 2, so 1375 ms of each cycle is blank.
        val offset = size.width * (progress - 1f)
        drawRect(
            brush = Brush.horizontalGradient(
                *keys,
                startX = offset,
                endX = offset + size.width,
            ),
        )
    }
}
