/*
 * Draws a pill-shaped clickable chip of fixed height holding an icon and a label. ClickableChip
 * reads UiKitColors from its composition local and picks the background, content and border colors
 * by dark theme and enabled state. It hands them to Chip, which renders a Material3 Surface with
 * LabelText as its content. A UiKitColors must be provided above in the composition, because each
 * cast throws if the local holds anything else.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme.UiKitColors
import app.theme.UiKitColorsHolder
import app.autofill.k

/**
 * Fixed height that Chip appends to the caller's modifier, so every chip has the same height.
 */
val chipHeight = 46.dp
val chipPadding = 24.dp

@Composable
fun ClickableChip(
    icon: Int,
    modifier: Modifier,
    enabled: Boolean = true,
    label: String,
    onClick: () -> Unit
) {
    Chip(
        icon = icon,
        label = label,
        modifier = modifier,
        backgroundColor = Color(with(UiKitColorsHolder.LocalUiKitColors.current as UiKitColors) {
            // The background follows the theme only; the enabled state never changes it.
            if (!isDarkTheme) technical9 else technical2
        }.toULong()),
        contentColor = Color(with(UiKitColorsHolder.LocalUiKitColors.current as UiKitColors) {
            if (!isDarkTheme) {
                if (!enabled) technical6 else technical1
            } else {
                if (!enabled) technical4 else technical8
            }
        }.toULong()),
        border = BorderStroke(
            width = 1.dp,
            brush = SolidColor(
                value = Color(with(UiKitColorsHolder.LocalUiKitColors.current as UiKitColors) {
                    if (!isDarkTheme) {
                        // In the light theme technical6 is the enabled border and also the
                        // disabled content color, so a disabled light chip's text matches an
                        // enabled chip's border.
                        if (enabled) technical6 else technical7
                    } else {
                        if (enabled) technical5 else technical4
                    }
                }.toULong()),
            )
        ),
        onClick = onClick,
        enabled = enabled
    )

}

@Composable
@JvmName("Chip")
fun Chip(
    icon: Int,
    modifier: Modifier,
    enabled: Boolean,
    label: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke
) {
    Surface(
        onClick = onClick,
        modifier = k.a(modifier.height(chipHeight)) { },
        enabled = enabled,
        shape = CircleShape,
        color = backgroundColor,
        contentColor = contentColor,
        border = border,
        content = {
            LabelText(icon, label)
        }
    )
}
