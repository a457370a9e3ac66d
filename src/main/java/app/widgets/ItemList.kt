@file:JvmName("ItemListKt")

package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A plain list, used by its compiled caller (ForwardingComposable's default kind): each item as a
 * row of text, with dividers between.
 */
@Composable
fun ItemList(items: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        items.forEachIndexed { i, item ->
            if (i > 0) HorizontalDivider()
            Text(item.toString(), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 10.dp))
        }
    }
}
