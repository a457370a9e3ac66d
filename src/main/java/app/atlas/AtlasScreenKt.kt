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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.chart.LocalSceneInsets
import app.chart.SceneHost
import app.chart.Sheet
import app.scene2.SkyPainter
import app.theme.ThemeColors
import app.ui.screens3.CanvasDrawLambda
import app.ui.screens3.StateSetters2
import java.util.Locale

/**
 * The Atlas screen's shared pieces: the pending Atlas request. An island action sets it
 * (only when none is pending); the app root collects it, switches to the Atlas layer for any
 * non-null value and clears it again. Null when nothing is asked. A StateFlowImpl stand-in
 * (L7.U_2), as the compiled callers set and clear it (k, j).
 */
object AtlasScreenKt {
    @JvmField
    val nullState: U_2 = J_2.b(null)

    /**
     * One Atlas series embedded in another room's card ("EVO", "CURSE"...): loads the [ticker]'s snapshot over [days]
     * (loadQuote) and shows its name, value and change above the compact AtlasChart of its candles in [type] (a line when
     * none is given). Nothing is drawn until the snapshot is in. The compiled cards pass null for the modifier
     * and type they leave to the defaults.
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
     * it goes the series' good way (goodUp) and red otherwise; a tap runs [onOpen]. Used by its restart
     * (RecomposeWrapperLambda kind 25).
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
     * The chart type picker (the atlas room's type bar, beside its price header): one small round button per chart type
     * drawing the chart-type glyph (CanvasDrawLambda kind 1: a line, the line over dots, candles, bars), [type]'s in the
     * theme's accent on a faint disc, the others in the content colour; a tap hands the chosen type to [onSelect]. Used
     * by its restart (RecomposeWrapperLambda kind 26) and its caller (AtlasRoomContent, which names it TypeBar).
     */
    @Composable
    @JvmStatic
    fun chartTypeChip(type: ChartType, onSelect: (ChartType) -> Unit) {
        val ink = LocalContentColor.current
        val accent = Color(ThemeColors.activeScheme.accent.toULong())
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            for (entry in ChartType.entries) {
                val on = entry == type
                val tint = if (on) accent else ink.copy(alpha = 0.6f)
                Box(
                    Modifier.size(30.dp).clip(CircleShape).background(if (on) accent.copy(alpha = 0.16f) else Color.Transparent)
                        .clickable { onSelect(entry) }.semantics { contentDescription = entry.name }.padding(8.dp),
                ) {
                    Canvas(Modifier.fillMaxSize()) { CanvasDrawLambda(entry, tint.value.toLong(), 1).invoke(this) }
                }
            }
        }
    }

    /**
     * A segmented bar (the atlas room's range bar): the [labels] side by side in one pill, the one at [selected] lit;
     * a tap hands the segment's index to [onSelect]. Used by its restart (ScreenLambda2 kind 3, its labels, index,
     * modifier and callback) and its caller (AtlasRoomContent, which names it RangeSelector and hands it the ranges'
     * labels, the current range's index and ResultForwarder kind 2).
     */
    @Composable
    @JvmStatic
    fun Segments(labels: List<String>, selected: Int, modifier: Modifier, onSelect: (Int) -> Unit) {
        val ink = LocalContentColor.current
        Row(
            modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.4f)).padding(3.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            labels.forEachIndexed { index, label ->
                val on = index == selected
                Box(
                    Modifier.weight(1f).clip(CircleShape).background(if (on) ink.copy(alpha = 0.18f) else Color.Transparent)
                        .clickable { onSelect(index) }.padding(vertical = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        label,
                        color = if (on) ink else ink.copy(alpha = 0.55f),
                        fontSize = 11.sp,
                        fontWeight = if (on) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
        }
    }

    /**
     * The read of a series over the atlas room (its READ button and tone chip open it): the series' name and ticker,
     * the read's bias in the gain colour when bullish, the loss colour when bearish, the read's line, its patterns and
     * streak, and the series' note; Close, a tap beside the sheet or back runs [onDismiss]. Used by AtlasRoomContent,
     * which shows it while the room's read is open and a series is in and the read it is given (AtlasRead: bias, line,
     * patterns, streak).
     */
    @Composable
    @JvmStatic
    fun ReadSheet(series: AtlasSeries, onDismiss: () -> Unit) {
        BackHandler(onBack = onDismiss)
        val read = series.read
        val ink = LocalContentColor.current
        val tone = when (read.bias) {
            "bullish" -> Color(ThemeColors.activeScheme.gain.toULong())
            "bearish" -> Color(ThemeColors.activeScheme.loss.toULong())
            else -> ink
        }
        Sheet(onDismiss, Alignment.BottomCenter) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    series.name + "  \u00b7  " + series.ticker.uppercase(Locale.ROOT),
                    color = ink.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                )
                Text(read.bias.uppercase(Locale.ROOT), color = tone, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                if (read.line.isNotBlank()) {
                    Text(read.line, color = ink, fontSize = 14.sp)
                }
                if (read.patterns.isNotEmpty()) {
                    Text(read.patterns.joinToString("  \u00b7  "), color = ink.copy(alpha = 0.8f), fontSize = 12.sp)
                }
                if (read.streak > 0) {
                    Text("Streak " + read.streak, color = ink.copy(alpha = 0.7f), fontSize = 12.sp)
                }
                series.note?.let { Text(it, color = ink.copy(alpha = 0.7f), fontSize = 12.sp) }
                TextButton(onClick = onDismiss) { Text("Close", color = ink) }
            }
        }
    }

    /**
     * The atlas room: AtlasRoomContent (ticker tape, price header and type bar, the chart card with the read's tone
     * chip, the range bar with READ, the tickers' dial, the read sheet) over the sky, as the other rooms stand over
     * theirs. [tickers] are the tracked assets, [selectedIndex] the shown one, [series] its snapshot (null until
     * loaded), [type] the chart type, [range] the chart range, [loading] and [error] the load's state; [onSelect],
     * [onType] and [onRange] take a new ticker index, type and range; [focusIndex] is the candle the chart first
     * marks, and [openRead] opens the room at its read. The room keeps the candle the chart selects (for the header's
     * price and change) and whether the read is open, both afresh for each ticker. The header is drawn in the content
     * colour (the scene's ink), its smaller lines at 70 per cent. Used by its content (AtlasRoomContent, whose trace
     * names it) and its restart (AtlasPanelRenderer).
     */
    @Composable
    @JvmStatic
    fun AtlasRoom(
        tickers: List<AtlasTicker>,
        selectedIndex: Int,
        series: AtlasSeries?,
        type: ChartType,
        range: PaletteProvider,
        loading: Boolean,
        error: String?,
        onSelect: (Int) -> Unit,
        onType: (ChartType) -> Unit,
        onRange: (PaletteProvider) -> Unit,
        focusIndex: Int?,
        openRead: Boolean,
    ) {
        val index = selectedIndex.coerceIn(0, tickers.lastIndex)
        val quote = tickers[index]
        val ink = LocalContentColor.current
        val selectedCandle = remember(quote.ticker, range) { mutableStateOf<Int?>(null) }
        val readOpen = remember(quote.ticker) { mutableStateOf(openRead) }
        val sky = remember { SkyPainter() }
        SceneHost(sky, alpha = 0.4f) {
            val body = rememberComposableLambda(
                -196470715, true,
                AtlasRoomContent(
                    LocalSceneInsets.current, series, tickers, index, onSelect, type, onType, quote,
                    ink.copy(alpha = 0.7f).value.toLong(), selectedCandle, ink.value.toLong(), focusIndex, error, loading,
                    readOpen, range, onRange,
                ),
            )
            body.invoke(this, currentComposer, 0)
        }
    }

    /**
     * One series' reading as a card (used by its compiled restart call): its name and ticker, its
     * value in its unit and the change (in per cent when known), green when the move is good for
     * this series ([AtlasSeries.goodUp]), red when not.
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
     * The Atlas category's screen, used by GreatSageApp's lambda-4, which hands it nothing and the pieces it drives:
     * the atlas room (AtlasRoom) over the tracked assets (AtlasFormat.assets), the first one shown at first, on the
     * month range as a line. Each time the shown ticker or the range changes, loadTicker shows the cached snapshot
     * at once and then the server's, with its loading flag and error; a new ticker starts from no snapshot, so the
     * last ticker's chart never stands under the new name. The type bar sets the chart type (StateSetters2 kind
     * 10).
     */
    @Composable
    @JvmStatic
    fun AtlasScreen() {
        val context = LocalContext.current
        val tickers = AtlasFormat.assets
        val index = rememberSaveable { mutableIntStateOf(0) }
        val range = remember { mutableStateOf(PaletteProvider.all[2]) }
        val type = remember { mutableStateOf(ChartType.Line) }
        val snapshot = remember { mutableStateOf<AtlasSeries?>(null) }
        val loading = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val ticker = tickers[index.intValue].ticker
        LaunchedEffect(ticker, range.value) {
            if (snapshot.value?.ticker != ticker) snapshot.value = null
            loadTicker(ticker, context, range, snapshot, loading, error)
        }
        val onType = remember(type) { StateSetters2(type, 10) }
        @Suppress("UNCHECKED_CAST")
        AtlasRoom(
            tickers, index.intValue, snapshot.value, type.value, range.value, loading.value, error.value,
            { index.intValue = it }, onType as (ChartType) -> Unit, { range.value = it }, null, false,
        )
    }

    /**
     * The atlas's ticker tape (used by its restart lambda, ComposeListLambda variant 1, and its caller, the atlas
     * room, which hands it the tracked assets): the [labels] (an asset by its ticker) in one scrolling row, the
     * one at [selected] in the accent colour; a tap hands the item's index to [onSelect]. Compiled order:
     * selected, flags, composer, items, onSelect.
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
                            labels[index].let { if (it is AtlasTicker) it.ticker else it.toString() },
                            color = if (index == selected) scheme.primary else scheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
