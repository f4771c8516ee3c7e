@file:JvmName("BlockList")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The blocks as a list (app.compose.ItemListInvoker draws it): one row each, showing the block's
// text, a divider between rows; a tapped row hands its block to onClick.
@Composable
fun render(items: ArrayList<*>, onClick: (Any?) -> Unit) {
    LazyColumn {
        itemsIndexed(items) { index, item ->
            Text(text = item.toString(), modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp))
            if (index < items.size - 1) {
                HorizontalDivider()
            }
        }
    }
}
