@file:JvmName("MastJournalKt")
@file:JvmMultifileClass

package app.mast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mast.compose.RebuildColors
import app.theme.TextStyles
import global.tar.greatsage.data.MastStore

/**
 * One journal trade as a plain row (used by its compiled restart call in a trade list): the trade's
 * name, its direction chip, its result and its P&L in the gain/loss colour ("—" while open or
 * unrecorded).
 */
@Composable
fun TradeRow(t: MastStore.JTrade) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(t.name, color = RebuildColors.accent, style = TextStyles.body)
        SideChip(t.direction)
        Text(t.result, modifier = Modifier.weight(1f), color = RebuildColors.accentMuted, style = TextStyles.mono)
        Text(
            if (!t.closed || t.pnlUnknown) "—" else fmtMoney(t.pnl),
            color = if (!t.closed || t.pnlUnknown) RebuildColors.accentMuted else pnlColor(t.pnl),
            style = TextStyles.mono,
        )
    }
}
