package app.ui.compose

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The two buttons ContentStateLambda restarts (common.Formatter.showContent and
// showContentSecondary): its label, clickable while enabled; the secondary one outlined.
@Composable
fun ContentButton(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = label, maxLines = 1)
    }
}

@Composable
fun ContentButtonSecondary(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = label, maxLines = 1)
    }
}
