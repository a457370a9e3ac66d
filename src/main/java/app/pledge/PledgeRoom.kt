/*
 * Renders a ledger screen in Jetpack Compose that shows what was levied on recorded income and
 * what has been given against it. PledgeRoom holds the screen state and loads the room once
 * through PledgeApi. Every server reply, after loading, giving or recording income, goes through
 * applyLoadResult, which replaces the whole Pledge, so the hero, owed rows, covenant bar and
 * timeline are all redrawn from that one value. A row's Give button opens GiveSheet, the hero's
 * button opens RecordSheet and a receipt thumbnail opens ReceiptView. Each sheet hands its inputs
 * back through a callback; PledgeRoom makes the network call in a coroutine and sets busy around
 * it, so the sheet's button shows Working and is disabled meanwhile. The rest are shared fields,
 * buttons and formatters for money, dates, months and percentages.
 */
package app.pledge

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthStore
import app.code.ui.ImageToDataUri
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rooms.RoomState
import app.chart.compose.ColorPalette
import ui.GlassKind
import ui.GlassModal
import ui.LocalRoomInsets
import ui.RoomFrame
import app.chart.TypographyStyles
import ui.glassModifier
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

// The Pledge room. An obligation ledger: what was levied, what has been given.
@JvmField
val zeroRate = 0
/**
 * The covenant bar, the Part legends and the RecordSheet preview share these two colours, so each
 * share keeps one colour across the screen.
 */
val titheColor = Color(0xFFF2C866)
val sparrowColor = Color(0xFF7CD49A)

/**
 * The look supplies the backdrop, accent colour, status lines and room state. A non-null initial
 * pledge is drawn at once, before the first load returns. firstVisibleItem sets the list's
 * starting scroll position.
 */
@Composable
fun PledgeRoom(look: PledgeLook, initial: Pledge? = null, firstVisibleItem: Int = 0) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is the single source the whole screen draws from; null means no room has loaded yet,
    // and the list then shows only the error or loading text.
    val pledge = remember { mutableStateOf(initial) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // giving, recording and viewing each drive one overlay: a non-null obligation opens GiveSheet,
    // true opens RecordSheet, and a non-null gift opens ReceiptView.
    val giving = remember { mutableStateOf<PledgeObligation?>(null) }
    val recording = remember { mutableStateOf(false) }
    val viewing = remember { mutableStateOf<PledgeGift?>(null) }
    // remember creates the room state once per entry into composition and then reuses it for
    // RoomFrame and for every look.onLoaded call.
    val roomState: RoomState = remember { look.newRoomState() }

    // The Unit key runs this load once each time the room enters composition. When an initial
    // pledge was given, it is still fetched and replaced by the reply.
    LaunchedEffect(Unit) {
        applyLoadResult(pledge, error, PledgeApi.room(context))
    }

    // Tell the look about every newly loaded pledge.
    val loaded = pledge.value
    // Keying remember on the loaded value reruns the block only when the pledge changes, so the
    // look gets one onLoaded call per new pledge rather than one per recomposition; the 0 it
    // returns is never used.
    remember(loaded) {
        pledge.value?.let { look.onLoaded(roomState, it) }
        0
    }

    val insets = LocalRoomInsets.current
    // rememberLazyListState reads firstVisibleItem only when the state is first created; later
    // changes to the argument do not scroll the list.
    val listState = rememberLazyListState(firstVisibleItem)
    RoomFrame(roomState, backdrop = look.backdrop, veil = 0.45f) {
        LazyColumn(
            state = listState,
            contentPadding = insets,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = pledge.value
            if (current == null) {
                item {
                    Text(
                        text = error.value ?: "Loading…",
                        color = ColorPalette.soft,
                        style = TypographyStyles.labelSmall,
                    )
                }
            } else {
                // Obligations with less than half a cent outstanding count as settled and get no
                // row; for example, 0.003 is hidden and 0.01 is shown. Hero uses the same cutoff
                // for its status line.
                val open = current.obligations.filter { it.outstanding > 0.004 }
                item {
                    // The hero gets the number of open obligations and the total number of gifts,
                    // and its button sets recording so RecordSheet opens.
                    Hero(look, current.tithe, open.size, current.gifts.size) { recording.value = true }
                }
                if (open.isNotEmpty()) {
                    item { SectionLabel("Owed") }
                    items(open) { obligation ->
                        OwedRow(look, obligation) { giving.value = obligation }
                    }
                }
                item { SectionLabel("Covenant") }
                item { Covenant(current) }
                if (current.gifts.isNotEmpty()) {
                    item { SectionLabel("Given") }
                    item { Timeline(look, current.gifts) { viewing.value = it } }
                }
            }
        }

        // The sheet stays open while the request runs and closes only after it finishes, whether
        // the call succeeded or failed.
        giving.value?.let { obligation ->
            GiveSheet(
                look = look,
                obligation = obligation,
                busy = busy.value,
                onDismiss = { giving.value = null },
            ) { amount, txHash, notes, receipt ->
                scope.launch {
                    // busy is raised before the receipt conversion and the request, so the sheet's
                    // Record button is disabled and a second tap cannot send a duplicate gift.
                    busy.value = true
                    // The picked receipt goes along as its image's data URI.
                    val image = receipt?.let { withContext(Dispatchers.IO) { ImageToDataUri(context, it, null).invokeSuspend(Unit) as String? } }
                    // The reply to give is read as a full room and replaces pledge, so the owed
                    // amounts and timeline come from the server's figures, not from local
                    // arithmetic.
                    applyLoadResult(pledge, error, PledgeApi.give(context, obligation.id, amount, txHash, notes, image))
                    busy.value = false
                    giving.value = null
                }
            }
        }

        val current = pledge.value
        // RecordSheet needs a loaded pledge because its preview multiplies the typed amount by the
        // pledge's ratios.
        if (recording.value && current != null) {
            RecordSheet(
                pledge = current,
                busy = busy.value,
                onDismiss = { recording.value = false },
            ) { amount, source ->
                scope.launch {
                    busy.value = true
                    // As with giving, the income reply replaces the whole room, so any obligation
                    // levied on the new income shows up in the owed list.
                    applyLoadResult(pledge, error, PledgeApi.recordIncome(context, amount, source))
                    busy.value = false
                    recording.value = false
                }
            }
        }

        // Tapping a receipt thumbnail in the timeline sets viewing; dismissing the modal clears
        // it.
        viewing.value?.let { gift ->
            ReceiptView(gift) { viewing.value = null }
        }
    }
}

// The percentages are set in Settings → Icarus and only read here.
@Composable
fun Covenant(pledge: Pledge) {
    val tithe = pledge.titheRatio
    val sparrow = pledge.sparrowRatio
    // kept is whatever the two shares leave, clamped at zero. With tithe 0.1 and sparrow 0.05 it
    // is 0.85, and the legend reads 10%, 5% and 85%.
    val kept = (1.0 - tithe - sparrow).coerceAtLeast(0.0)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .glassModifier(GlassKind.Pane)
            .padding(GlassKind.Pane.inset),
    ) {
        Text(text = "THE COVENANT", color = ColorPalette.strong, style = TypographyStyles.caption)
        Spacer(Modifier.height(10.dp))
        // One bar split into tithe, grey sparrow and what is kept.
        Canvas(modifier = Modifier.fillMaxWidth().height(10.dp)) {
            // Segment widths are the ratios times the canvas width. On a 300 px bar, 0.1 and 0.05
            // give 30 px and 15 px, and the last segment fills the remaining 255 px.
            val titheWidth = size.width * pledge.titheRatio.toFloat()
            val sparrowWidth = size.width * pledge.sparrowRatio.toFloat()
            drawRect(titheColor, size = Size(titheWidth, size.height))
            drawRect(sparrowColor, topLeft = Offset(titheWidth, 0f), size = Size(sparrowWidth, size.height))
            // The kept segment's width is clamped at zero so it never gets a negative size when
            // the two shares together fill the bar.
            drawRect(
                Color.White.copy(alpha = 0.5f),
                topLeft = Offset(titheWidth + sparrowWidth, 0f),
                size = Size((size.width - titheWidth - sparrowWidth).coerceAtLeast(0f), size.height),
            )
        }
        Spacer(Modifier.height(10.dp))
        Row {
            Part("Tithe", formatPercent(tithe), titheColor, Modifier.weight(1f))
            Part("Grey Sparrow", formatPercent(sparrow), sparrowColor, Modifier.weight(1f))
            Part("Kept", formatPercent(kept), Color.White.copy(alpha = 0.5f), Modifier.weight(1f))
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Off the top of every income, before anything else. It can rise in Settings \u2192 Icarus, never fall.",
            color = ColorPalette.soft,
            style = TypographyStyles.labelSmall,
        )
    }
}

/**
 * Shows a large numeric value above a small label on a single line; Hero uses three of these side
 * by side with equal weights.
 */
@Composable
fun Stat(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = value,
            color = ColorPalette.base,
            style = TypographyStyles.numeric.copy(fontSize = 19.sp, lineHeight = 22.sp),
            maxLines = 1,
        )
        Text(text = label, color = ColorPalette.soft, style = TypographyStyles.labelSmall)
    }
}

/**
 * Groups gifts by month and gives each month a header with its total. Below each header it draws
 * the month's gifts as a vertical timeline of dots joined by lines, with amount, date, optional
 * period, transaction, notes and a receipt thumbnail.
 */
@Composable
fun Timeline(look: PledgeLook, gifts: List<PledgeGift>, onOpenReceipt: (PledgeGift) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .glassModifier(GlassKind.Pane)
            .padding(vertical = 8.dp),
    ) {
        // The key is the first seven characters of paidAt, which formatPeriod then reads as a
        // year-month. groupBy keeps the order in which each key first appears and nothing here
        // sorts, so months and gifts follow the order of the list passed in.
        val byMonth = gifts.groupBy { it.paidAt.take(7) }
        byMonth.entries.forEachIndexed { monthIndex, entry ->
            val monthGifts = entry.value
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = formatPeriod(entry.key),
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.strong,
                    style = TypographyStyles.caption,
                )
                // The header total is the sum of that month's gift amounts, formatted like every
                // other amount.
                Text(
                    text = formatMoney(monthGifts.sumOf { it.amount }),
                    color = ColorPalette.strong,
                    style = TypographyStyles.labelSmall.copy(fontFamily = TypographyStyles.numeric.fontFamily),
                )
            }
            // Only the final gift of the final month is marked last, so the connecting line runs
            // unbroken through month headers and stops at the last dot.
            monthGifts.forEachIndexed { giftIndex, gift ->
                val last = monthIndex == byMonth.size - 1 && giftIndex == monthGifts.size - 1
                // IntrinsicSize.Min makes the row as tall as its text column, which lets the
                // fillMaxHeight canvas draw the connector down the full height to the next row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(horizontal = 16.dp),
                ) {
                    Box(modifier = Modifier.width(18.dp).fillMaxHeight()) {
                        // A dot for the gift, and a line down to the next one unless this is the last.
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            val x = size.width / 2
                            if (!last) {
                                drawLine(
                                    look.accent.copy(alpha = 0.3f),
                                    start = Offset(x, 0f),
                                    end = Offset(x, size.height),
                                    strokeWidth = 1.dp.toPx(),
                                )
                            }
                            // The dot sits 10 dp from the top of the row so it lines up with the
                            // amount text, which has 4 dp of top padding.
                            drawCircle(look.accent, radius = 4.dp.toPx(), center = Offset(x, 10.dp.toPx()))
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f).padding(top = 4.dp, bottom = 12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = formatMoney(gift.amount),
                                color = ColorPalette.base,
                                style = TypographyStyles.numeric.copy(fontSize = 17.sp),
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(text = formatDate(gift.paidAt), color = ColorPalette.soft, style = TypographyStyles.labelSmall)
                        }
                        // A blank period adds no text; otherwise it reads as a month name and year
                        // when it parses.
                        val forPeriod = gift.period.takeIf { it.isNotBlank() }?.let { "for " + formatPeriod(it) }
                        // A long hash is shortened to its first six and last four characters
                        // around an ellipsis, so a 64-character hash becomes eleven visible
                        // characters.
                        val tx = gift.txHash.takeIf { it.isNotBlank() }?.let { "tx " + it.take(6) + "\u2026" + it.takeLast(4) }
                        // The parts are joined with a middle dot; when neither is present the
                        // string is empty and no line is drawn.
                        val meta = listOfNotNull(forPeriod, tx).joinToString(" \u00b7 ")
                        if (meta.isNotBlank()) {
                            Text(
                                text = meta,
                                color = ColorPalette.soft,
                                style = TypographyStyles.labelSmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        if (gift.notes.isNotBlank()) {
                            Text(
                                text = gift.notes,
                                color = ColorPalette.strong,
                                style = TypographyStyles.labelSmall,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    // The thumbnail is drawn only when the gift says it has a receipt, and tapping
                    // it passes the gift up so PledgeRoom opens ReceiptView.
                    if (gift.hasReceipt) {
                        ReceiptThumb(
                            gift = gift,
                            modifier = Modifier.padding(top = 4.dp).clickable {
                                onOpenReceipt(gift)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Headline card: total given, a status line, an animated progress bar, three stats, and the button
 * that opens income recording.
 */
@Composable
fun Hero(
    look: PledgeLook,
    bucket: PledgeBucket,
    openCount: Int,
    giftCount: Int,
    onRecord: () -> Unit,
) {
    val owed = bucket.owed
    val given = bucket.fulfilled
    // kept is the share of what was owed that has been given, clamped to 0..1; with nothing owed
    // it counts as fully kept. Owed 200 with 50 given gives 0.25.
    val kept = if (owed > 0.0) (given / owed).coerceIn(0.0, 1.0) else 1.0
    // The bar eases to the new share over 1200 ms whenever kept changes, for example after a gift
    // reply.
    val progress = animateFloatAsState(kept.toFloat(), animationSpec = tween(1200), label = "kept")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .glassModifier(GlassKind.Hero)
            .padding(GlassKind.Hero.inset),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(look.accent))
            Spacer(Modifier.width(8.dp))
            Text(text = "GIVEN", color = ColorPalette.strong, style = TypographyStyles.caption)
        }
        Spacer(Modifier.height(6.dp))
        Text(text = formatMoney(given), color = ColorPalette.base, style = TypographyStyles.display)
        Spacer(Modifier.height(8.dp))
        val outstanding = bucket.outstanding
        // The same half-cent cutoff as the owed list picks between the look's owing line, which
        // also gets the open count, and its settled line.
        Text(
            text = if (outstanding > 0.004) look.owingLine(outstanding, openCount) else look.settledLine,
            color = ColorPalette.strong,
            style = TypographyStyles.bodyLarge,
        )
        Spacer(Modifier.height(16.dp))
        Canvas(modifier = Modifier.fillMaxWidth().height(6.dp)) {
            val radius = CornerRadius(size.height / 2)
            drawRoundRect(Color.White.copy(alpha = 0.12f), cornerRadius = radius)
            drawRoundRect(look.accent, size = Size(size.width * progress.value, size.height), cornerRadius = radius)
        }
        Spacer(Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Stat("Owed in all", formatMoney(bucket.owed), Modifier.weight(1f))
            Stat("Gifts", giftCount.toString(), Modifier.weight(1f))
            // toInt truncates, so 0.999 shows as 99% and only a full 1.0 reads 100%.
            Stat("Kept", "${(100 * kept).toInt()}%", Modifier.weight(1f))
        }
        Spacer(Modifier.height(16.dp))
        // This button is always enabled; onRecord only sets the flag that opens RecordSheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White.copy(alpha = 0.92f))
                .clickable(onClick = onRecord)
                .padding(vertical = 13.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = "Record income",
                color = Color(0xFF07080B),
                style = TypographyStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

// One obligation owed. Tap to give against it.
@Composable
fun OwedRow(look: PledgeLook, obligation: PledgeObligation, onGive: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .glassModifier(GlassKind.Row)
            .padding(GlassKind.Row.inset),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = formatPeriod(obligation.period),
                color = ColorPalette.base,
                style = TypographyStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            // The subtitle joins the income basis, the source when it is not blank, and the amount
            // already given when it is above zero. For example: from $2,000 income · salary ·
            // $50.00 given.
            Text(
                text = listOfNotNull(
                    "from " + formatMoney(obligation.basis) + " income",
                    obligation.source.takeIf { s -> s.isNotBlank() },
                    if (obligation.fulfilled > 0.0) formatMoney(obligation.fulfilled) + " given" else null
                ).joinToString(" \u00b7 "),
                color = ColorPalette.soft,
                style = TypographyStyles.labelSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(10.dp))
        // The large figure is what is still outstanding, which GiveSheet also uses to prefill its
        // amount.
        Text(
            text = formatMoney(obligation.outstanding),
            color = ColorPalette.warning,
            style = TypographyStyles.numeric.copy(fontSize = 17.sp),
        )
        Spacer(Modifier.width(10.dp))
        // Give calls onGive, which in PledgeRoom stores this obligation and opens GiveSheet for
        // it.
        Text(
            text = "Give",
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(look.accent)
                .clickable(onClick = onGive)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color(0xFF07080B),
            style = TypographyStyles.labelSmall.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

// Record a gift against one obligation: amount (prefilled with what is
// outstanding), transaction hash, notes and an optional receipt image.
@Composable
fun GiveSheet(
    look: PledgeLook,
    obligation: PledgeObligation,
    busy: Boolean,
    onDismiss: () -> Unit,
    onGive: (amount: Double, txHash: String, notes: String, receipt: Uri?) -> Unit,
) {
    val amountText = remember { mutableStateOf(String.format(Locale.US, "%.2f", obligation.outstanding)) }
    val txHash = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    val receipt = remember { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the picker is cancelled, and that null replaces any receipt
    // picked earlier.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        receipt.value = uri
    }

    GlassModal(onDismiss = onDismiss, contentAlignment = Alignment.BottomCenter) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            SectionLabel("Give")
            Text(
                text = formatPeriod(obligation.period),
                color = ColorPalette.base,
                style = TypographyStyles.bodyLarge,
            )
            Text(
                text = formatMoney(obligation.outstanding),
                color = ColorPalette.warning,
                style = TypographyStyles.numeric.copy(fontSize = 17.sp),
            )
            Spacer(Modifier.height(12.dp))
            Field(
                label = "Amount",
                value = amountText.value,
                onChange = { text -> amountText.value = text },
                placeholder = "0.00",
                decimal = true,
                mono = true,
            )
            Spacer(Modifier.height(10.dp))
            Field(
                label = "Tx hash",
                value = txHash.value,
                onChange = { text -> txHash.value = text },
                mono = true,
            )
            Spacer(Modifier.height(10.dp))
            Field(
                label = "Note / reference",
                value = notes.value,
                onChange = { text -> notes.value = text },
                placeholder = "e.g. what it was for",
            )
            Spacer(Modifier.height(10.dp))
            SheetButton(
                text = if (receipt.value == null) "Attach receipt" else "Receipt attached",
                active = true,
                tint = look.accent,
            ) {
                picker.launch("image/*")
            }
            Spacer(Modifier.height(10.dp))
            // Text that does not parse, such as "12,50" or an empty field, counts as 0.0, which
            // keeps the Record button disabled.
            val amount = amountText.value.toDoubleOrNull() ?: 0.0
            SheetButton(
                text = if (busy) "Working\u2026" else "Record",
                active = !busy && amount > 0.0,
                tint = look.accent,
            ) {
                // Hash and notes are trimmed, so fields holding only spaces are sent as empty
                // strings; the receipt is passed as the picked Uri, or null.
                onGive(amount, txHash.value.trim(), notes.value.trim(), receipt.value)
            }
        }
    }
}

/**
 * Collects an income amount and source and previews the two shares that will be levied on it,
 * using the loaded pledge's ratios.
 */
@Composable
fun RecordSheet(
    pledge: Pledge,
    busy: Boolean,
    onDismiss: () -> Unit,
    onRecord: (amount: Double, source: String) -> Unit,
) {
    val amountText = remember { mutableStateOf("") }
    val source = remember { mutableStateOf("") }
    // Recomputed from the text on each recomposition, so the preview and the button state follow
    // every keystroke.
    val amount = amountText.value.toDoubleOrNull() ?: 0.0

    GlassModal(onDismiss = onDismiss, contentAlignment = Alignment.BottomCenter) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            SectionLabel("Record income")
            Spacer(Modifier.height(8.dp))
            Field(
                label = "Amount",
                value = amountText.value,
                onChange = { text -> amountText.value = text },
                placeholder = "0.00",
                decimal = true,
                mono = true,
            )
            Spacer(Modifier.height(10.dp))
            Field(
                label = "Source",
                value = source.value,
                onChange = { text -> source.value = text },
            )
            Spacer(Modifier.height(12.dp))
            Row {
                // The preview is the amount times each ratio; 1000 with a tithe ratio of 0.1 shows
                // $100.00.
                Part("Tithe", formatMoney(amount * pledge.titheRatio), titheColor, Modifier.weight(1f))
                Part("Grey Sparrow", formatMoney(amount * pledge.sparrowRatio), sparrowColor, Modifier.weight(1f))
            }
            Spacer(Modifier.height(16.dp))
            // With no tint given, the button uses the white default when active.
            SheetButton(
                text = if (busy) "Working\u2026" else "Record",
                active = !busy && amount > 0.0,
            ) {
                onRecord(amount, source.value.trim())
            }
        }
    }
}

/**
 * A coloured dot and a value over a label; Covenant uses it for percentages and RecordSheet for
 * money amounts.
 */
@Composable
@JvmName("Part")
fun Part(label: String, value: String, tint: Color, modifier: Modifier) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(tint))
            Spacer(Modifier.width(6.dp))
            Text(
                text = value,
                color = ColorPalette.base,
                style = TypographyStyles.labelSmall.copy(
                    fontWeight = FontWeight.Medium,
                    fontFamily = TypographyStyles.numeric.fontFamily,
                ),
            )
        }
        Text(text = label, color = ColorPalette.soft, style = TypographyStyles.labelSmall)
    }
}

@Composable
fun SectionLabel(text: String) {
    // Locale.ROOT keeps the uppercase mapping the same on every device, whatever its language
    // settings.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = Modifier.padding(start = 4.dp, top = 10.dp),
        color = ColorPalette.strong,
        style = TypographyStyles.caption,
    )
}

/**
 * Labelled single-line text input with an optional placeholder. decimal switches to a decimal
 * keyboard, and either decimal or mono switches to the numeric font.
 */
@Composable
fun Field(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    placeholder: String = "",
    decimal: Boolean = false,
    mono: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label.uppercase(Locale.ROOT),
            color = ColorPalette.soft,
            style = TypographyStyles.caption,
        )
        Spacer(Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.08f))
                .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 11.dp),
        ) {
            // The Box stacks its children, so the placeholder is drawn under the text field and
            // shown only while the value is empty.
            if (value.isEmpty() && placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    color = ColorPalette.soft,
                    style = TypographyStyles.bodyLarge,
                )
            }
            val base = if (!mono && !decimal) {
                TypographyStyles.bodyLarge
            } else {
                TypographyStyles.bodyLarge.copy(fontFamily = TypographyStyles.numeric.fontFamily)
            }
            // The field is controlled: it shows only the value it is given, so typing has effect
            // only when onChange writes the text back to the caller's state.
            BasicTextField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = base.copy(color = ColorPalette.base),
                keyboardOptions = KeyboardOptions(keyboardType = if (decimal) KeyboardType.Decimal else KeyboardType.Text),
                singleLine = true,
                cursorBrush = SolidColor(Color.White),
            )
        }
    }
}

@Composable
@JvmName("SheetButton")
fun SheetButton(
    text: String,
    active: Boolean,
    tint: Color = Color.White,
    onClick: () -> Unit,
) {
    // When inactive the click handler is disabled and the button turns a translucent grey with
    // soft text, so a busy sheet or a zero amount cannot submit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (active) tint.copy(alpha = 0.95f) else Color.White.copy(alpha = 0.18f))
            .clickable(enabled = active, onClick = onClick)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = text,
            color = if (active) Color(0xFF07080B) else ColorPalette.soft,
            style = TypographyStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * A 44 dp cropped thumbnail of the gift's receipt; the caller's modifier goes first, so the
 * padding and click handler are applied outside the clip and border.
 */
@Composable
fun ReceiptThumb(gift: PledgeGift, modifier: Modifier) {
    AsyncImage(
        model = receiptRequest(gift),
        contentDescription = "Receipt",
        modifier = modifier
            .size(44.dp)
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(10.dp)),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows the receipt at full width in a modal, scaled to fit; it uses the same request builder as
 * the thumbnail.
 */
@Composable
fun ReceiptView(gift: PledgeGift, onDismiss: () -> Unit) {
    GlassModal(onDismiss = onDismiss) {
        AsyncImage(
            model = receiptRequest(gift),
            contentDescription = "Receipt",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }
}

// Stores a loaded room on success and clears the error; on failure keeps the
// old pledge and shows the failure message.
fun applyLoadResult(pledge: MutableState<Pledge?>, error: MutableState<String?>, result: Result<JSONObject>) {
    // A Result is either a success or a failure, so exactly one of these two blocks runs.
    result.onSuccess {
        pledge.value = Pledge.fromJson(it)
        error.value = null
    }
    result.onFailure {
        error.value = it.message
    }
}

/**
 * Formats an ISO timestamp that includes an offset as day, short month and year in UK English;
 * anything that fails to parse falls back to the raw string's first ten characters.
 */
fun formatDate(s: String): String =
    runCatching {
        OffsetDateTime.parse(s).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK))
    }.getOrElse { s.take(10) }

/**
 * Uses a dollar sign and the Unicode minus sign for negatives. Amounts of 1000 or more drop the
 * cents: -1234.4 gives −$1,234, while 12.3 gives $12.30.
 */
fun formatMoney(amount: Double): String {
    val abs = Math.abs(amount)
    return (if (amount < 0.0) "\u2212\$" else "\$") +
        if (abs >= 1000.0) String.format(Locale.US, "%,.0f", abs) else String.format(Locale.US, "%,.2f", abs)
}

/**
 * Reads a year-month string and writes it as full month name and year; text that does not parse is
 * returned unchanged.
 */
fun formatPeriod(period: String): String =
    runCatching {
        YearMonth.parse(period).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK))
    }.getOrElse { period }

fun formatPercent(ratio: Double): String {
    val percent = ratio * 100
    // Decimals show only when the tenths digit is not zero: 0.1 becomes 10.0, rounds to 100
    // tenths, and prints 10%, while 0.125 becomes 12.5, rounds to 125 tenths, and prints 12.5%.
    return String.format(Locale.US, if (Math.round(percent * 10) % 10 == 0L) "%.0f%%" else "%.1f%%", percent)
}

// The receipt image is fetched with the signed-in user's bearer token.
@Composable
fun receiptRequest(gift: PledgeGift): ImageRequest {
    val context = LocalContext.current
    // remember has no key here, so the token is read once per call site and kept; a null token
    // sends a header with nothing after Bearer.
    val token = remember { AuthStore.token(context) }
    // The address is built from the gift id alone, so the thumbnail and the full view request the
    // same image.
    return ImageRequest.Builder(context)
        .data("https://api.host.example/icarus/room/pledge/gifts/" + gift.id + "/receipt")
        .addHeader("Authorization", "Bearer " + (token ?: ""))
        .crossfade(true)
        .build()
}
