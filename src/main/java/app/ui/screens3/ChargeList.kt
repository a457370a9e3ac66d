package app.ui.screens3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.IcarusTxn
import java.util.Locale

/**
 * Used by the dashboard's recent-charges card, which passes the first charges of the revenue's
 * recent list, the full count, a title and the label of the count: a header with the title and
 * "count label", then one row per charge with its description (the product when the description is
 * blank) and its amount in dollars.
 */
@Composable
fun ChargeList(charges: List<Any>, total: Int, title: String, countLabel: String) {
    val dim = Color.White.copy(alpha = 0.62f)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = dim, fontSize = 11.sp)
            Text("$total $countLabel", color = dim, fontSize = 11.sp)
        }
        charges.forEach { charge ->
            Spacer(Modifier.height(8.dp))
            val txn = charge as? IcarusTxn
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    txn?.description?.ifBlank { txn.product } ?: charge.toString(),
                    Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (txn != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(String.format(Locale.US, "$%.2f", txn.amount), color = Color.White, fontSize = 13.sp)
                }
            }
        }
    }
}
