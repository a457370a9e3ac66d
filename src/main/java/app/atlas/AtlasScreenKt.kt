package app.atlas

import L7.J_2
import L7.U_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Atlas screen's shared pieces. So far: the pending Atlas request. An island action sets it
 * (only when none is pending); the app root collects it, switches to the Atlas layer for any
 * non-null value and clears it again. Null when nothing is asked. A StateFlowImpl stand-in
 * (L7.U_2), as the compiled callers set and clear it (k, j).
 */
object AtlasScreenKt {
    @JvmField
    val nullState: U_2 = J_2.b(null)

    /**
     * One Atlas series embedded in another room's card ("EVO", "CURSE" ...): loads the [ticker]'s
     * snapshot over [days] (loadQuote) and shows its name, value and change above the first commit's
     * compact AtlasChart of its candles in [type] (a line when none is given). Nothing is drawn until the snapshot is in.
     * Lost from the first commit; written from its callers (the compiled cards pass null for the
     * modifier and type they leave to the defaults).
     */
    @Composable
    @JvmStatic
    fun AtlasEmbed(ticker: String, modifier: Modifier? = null, days: Int = 30, type: ChartType? = null) {
        val context = LocalContext.current
        val series = remember(ticker) { mutableStateOf<AtlasSeries?>(null) }
        LaunchedEffect(ticker, days) { loadQuote(context, ticker, days, series) }
        val s = series.value ?: return
        val ink = LocalContentColor.current
        Column(modifier ?: Modifier) {
            Text(s.name, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text("%.2f %s".format(s.value, s.unit) + (s.changePct?.let { "  (%+.1f%%)".format(it) } ?: ""), fontSize = 11.sp,
                color = ink.copy(alpha = 0.7f))
            if (s.candles.isNotEmpty()) {
                AtlasChart(s, type ?: ChartType.Line, Modifier.padding(top = 6.dp), compact = true)
            }
        }
    }

    /**
     * One series of the Atlas list: its ticker and name, its value in its unit and its change, the change green when
     * it goes the series' good way (goodUp) and red otherwise; a tap runs [onOpen]. Lost from the first commit;
     * written from its restart (RecomposeWrapperLambda kind 25).
     */
    @Composable
    @JvmStatic
    fun seriesRow(series: AtlasSeries, onOpen: () -> Unit) {
        val good = (series.change >= 0) == series.goodUp
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(series.ticker, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                Text(series.name, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
            }
            Text("%.2f %s".format(series.value, series.unit), fontSize = 14.sp)
            Text(
                "%+.2f".format(series.change),
                fontSize = 13.sp,
                color = if (good) Color(0xFF4A9E5C) else Color(0xFFE0604F),
            )
        }
    }

    /**
     * The chart type picker: one chip per chart type, [type] selected; a tap hands the chosen type to [onSelect].
     * Lost from the first commit; written from its restart (RecomposeWrapperLambda kind 26).
     */
    @Composable
    @JvmStatic
    fun chartTypeChip(type: ChartType, onSelect: (ChartType) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (entry in ChartType.entries) {
                FilterChip(selected = entry == type, onClick = { onSelect(entry) }, label = { Text(entry.name) })
            }
        }
    }

    /**
     * One series' reading as a card (lost from the first commit; written from its compiled restart
     * call): its name and ticker, its value in its unit and the change (in per cent when known),
     * green when the move is good for this series ([AtlasSeries.goodUp]), red when not.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ReadCard(series: AtlasSeries) {
        val good = if (series.goodUp) series.change >= 0 else series.change <= 0
        val sign = if (series.change >= 0) "+" else ""
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            androidx.compose.material3.Text("${series.name} · ${series.ticker}", fontSize = 12.sp)
            androidx.compose.material3.Text(String.format(java.util.Locale.ROOT, "%.2f %s", series.value, series.unit), fontSize = 20.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            androidx.compose.material3.Text(
                series.changePct?.let { String.format(java.util.Locale.ROOT, "%s%.2f%%", sign, it) } ?: String.format(java.util.Locale.ROOT, "%s%.2f", sign, series.change),
                color = if (good) androidx.compose.ui.graphics.Color(0xFF3FB950) else androidx.compose.ui.graphics.Color(0xFFF85149),
                fontSize = 13.sp,
            )
        }
    }

    /**
     * The Atlas category's screen, lost from the first commit; written from its caller (GreatSageApp's lambda-4,
     * which hands it nothing) in its plainest form: the watchlist (loadWatchlist, once on entering), each ticker
     * as an AtlasEmbed card (its name, value, change and chart), one under another; nothing shows until the
     * watchlist is in.
     */
    @Composable
    @JvmStatic
    fun AtlasScreen() {
        val context = LocalContext.current
        val watchlist = remember { mutableStateOf<List<String>?>(null) }
        LaunchedEffect(Unit) { loadWatchlist(context, watchlist) }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Atlas", fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            for (ticker in watchlist.value.orEmpty()) {
                AtlasEmbed(ticker, Modifier.fillMaxWidth())
            }
        }
    }

    /**
     * The atlas's ticker tape (lost from the first commit; written from its restart lambda, ComposeListLambda
     * variant 1): the [labels] in one scrolling row, the one at [selected] in the accent colour; a tap hands the
     * item's index to [onSelect]. Compiled order: selected, flags, composer, items, onSelect.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TickerTape(selected: Int, changed: Int, composer: androidx.compose.runtime.Composer, labels: List<*>, onSelect: Function1<Any?, *>) {
        val body: @Composable () -> Unit = {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
                items(labels.size) { index ->
                    androidx.compose.material3.TextButton(onClick = { onSelect.invoke(index) }) {
                        androidx.compose.material3.Text(
                            labels[index].toString(),
                            color = if (index == selected) scheme.primary else scheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
