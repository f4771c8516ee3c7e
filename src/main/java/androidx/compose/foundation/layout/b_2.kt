package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * This app's size modifiers under a shrunk name in Compose's layout package: [a] fills the whole
 * width, [b] sets a modifier's height.
 */
object b_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
}
