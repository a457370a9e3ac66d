/*
 * Shows the wish list as a scene: the items load once, their prices pick each item's tier, and a
 * panel over the scene shows which floors the current MRR has opened. CoolStuffScreen keeps the
 * loaded list, MRR and error text in remembered state. It starts one load, and parseWishlist fills
 * that state from the JSON. A keyed remember block then rebuilds the slots of a single TitleScreen
 * from the list and MRR. Floors, ThingCard and ThingSheet all read the shared tiers list. Plate
 * draws pixel art for items that have no listing image, and picture builds the request for items
 * that do.
 */
@file:JvmName("CoolStuffScreenKt")
package app.pledge

import androidx.compose.foundation.Image as ArtImage
import app.chart.compose.ColorPalette
import app.chart.LocalSceneInsets
import app.chart.PanelKind
import app.chart.SceneHost
import app.chart.Sheet
import app.theme.TextStyles as TypographyStyles
import app.chart.panel
import app.code.ui.PixelCanvas
import widgets.pressable
import app.functional.lerpRgb
import app.scene2.ProductClassifier
import app.scene2.TitleScreen
import app.scene.ItemCell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.hypot
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each band's color is kept as the raw bits of a Compose Color (its ULong value reinterpreted as a
 * Long). Readers turn it back with Color(color.toULong()), which gives the exact same color. The
 * list order matters: Floors takes the first band that is not yet open as the next floor, so the
 * bands must stay in rising order of their opening MRR.
 */
@JvmField val tiers = listOf(
    app.pledge.Band("Sprint", "under \$1k", 10_000.0, Color(0xFF7CE0A2).value.toLong(), 1),
    app.pledge.Band("Climb", "\$1k to \$3k", 25_000.0, Color(0xFF7AB4FF).value.toLong(), 2),
    app.pledge.Band("Empire", "\$3k and up", 50_000.0, Color(0xFFFF8A7A).value.toLong(), 3),
)

/** The wish list as a scene: the fetched items stand in the room, and the floors that open
 *  by MRR ride over it. */
@Composable
fun CoolStuffScreen(cool: CoolList?, mrr: Double, yoursSignal: Int) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val fetched = remember { mutableStateOf<CoolList?>(null) }
    // Starts at 0.0 and keeps its value when a response has no "mrr" key.
    val fetchedMrr = remember { mutableDoubleStateOf(0.0) }
    val fetchErr = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<CoolItem?>(null) }
    val pledgeAmount = remember { mutableStateOf("") }
    val pledgeMonths = remember { mutableStateOf("") }
    val pledging = remember { mutableStateOf(false) }
    val pledgeNote = remember { mutableStateOf<String?>(null) }

    // The scene object lives across recompositions; only its contents are refreshed.
    val content = remember {
        // The scene starts with no slots until the first successful load fills them.
        TitleScreen().apply {
            slots = emptyList<ItemCell>()
            startTime = -99.0
        }
    }

    // Only fetched data is shown.
    LaunchedEffect(Unit) {
        // A failure with a null message falls back to the exception's own text, so an error is
        // still shown.
        runCatching { CoolStuffLoader.load(ctx) }
            .onSuccess { parseWishlist(fetched, fetchedMrr, fetchErr, it) }
            .onFailure { fetchErr.value = it.message ?: it.toString() }
    }

    // Things, sorted by price: price tier, accent and icon for each.
    remember(fetched.value, fetchedMrr.doubleValue) {
        // Runs again only when the loaded list or the loaded MRR changes. It updates the scene as
        // a side effect during composition, and its return value of 0 is ignored.
        val l = fetched.value
        if (l != null) {
            content.phase = fetchedMrr.doubleValue
            // Sorting by price is stable, so items with equal prices keep their order from the
            // response. The accent is picked from the item's id, not its category, so an item
            // keeps the same color across loads.
            content.slots = l.items.sortedBy { it.price }.map { p ->
                val icon = ProductClassifier.categorize("${p.category} ${p.name}")
                ItemCell(ProductClassifier.priceTier(p.price), colorForCategory(p.id), p.owned, icon)
            }
        }
        0
    }

    val insets = LocalSceneInsets.current
    val scroll = rememberScrollState(0)
    SceneHost(
        scene = content,
        paletteRole = 216,
        humanity = 0.45f,
    ) {
        // Before a load succeeds, the list is null and only the error line (if any) is shown.
        // After a success, parseWishlist clears the error, so the panel and the error never come
        // from the same load.
        val l = fetched.value
        Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(insets)) {
            if (l != null) Floors(fetchedMrr.doubleValue, l)
            val err = fetchErr.value
            if (err != null) Text(err, color = ColorPalette.dim, style = TypographyStyles.caption)
        }
    }
}

/** The floors panel: current MRR, what the next floor still needs, and each floor's state
 *  and item count. */
@Composable
internal fun Floors(mrr: Double, list: CoolList) {
    val bands = tiers
    // Because tiers is in rising order, this finds the lowest band that MRR has not reached. It is
    // null once MRR meets or passes every band's opening value. For example, with bands opening at
    // 10,000 and 25,000 and an MRR of 12,000, the second band is chosen and the line reads that
    // 13,000 more MRR opens it.
    val nextLocked = bands.firstOrNull { mrr < it.opens }
    val hero = PanelKind.Hero
    Column(
        Modifier.fillMaxWidth().panel(hero).padding(hero.inset),
    ) {
        Text(
            "COMPANY MRR",
            color = ColorPalette.mist,
            style = TypographyStyles.label,
        )
        Spacer(Modifier.height(6.dp))
        Text(formatMoney(mrr), color = ColorPalette.ivory, style = TypographyStyles.display)
        Spacer(Modifier.height(8.dp))
        Text(
            text = nextLocked?.let {
                "${formatMoney(it.opens - mrr)} more MRR opens ${it.name}. You buy on MRR, never on want."
            } ?: "Every floor is open. Buy in the comfort window.",
            color = ColorPalette.mist,
            style = TypographyStyles.body,
        )
        Spacer(Modifier.height(14.dp))
        // Each band gets one equal-width column.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            bands.forEach { b ->
                val open = mrr >= b.opens
                // Items counted by the same price tier the scene uses.
                val n = list.items.count { ProductClassifier.priceTier(it.price) == b.n }
                Column(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (open) Color(b.color.toULong()).copy(alpha = 0.18f) else Color.White.copy(alpha = 0.06f))
                        .border(
                            1.dp,
                            if (open) Color(b.color.toULong()).copy(alpha = 0.6f) else Color.White.copy(alpha = 0.1f),
                            RoundedCornerShape(12.dp),
                        )
                        .padding(10.dp)
                ) {
                    Text(
                        b.name,
                        color = if (open) ColorPalette.ivory else ColorPalette.dim,
                        style = TypographyStyles.body.copy(fontWeight = FontWeight.Bold),
                    )
                    Text(
                        if (open) "Open" else "at ${formatMoney(b.opens)}",
                        color = if (open) Color(b.color.toULong()) else ColorPalette.dim,
                        style = TypographyStyles.caption,
                    )
                    Text(
                        "$n thing${if (n == 1) "" else "s"}",
                        color = ColorPalette.dim,
                        style = TypographyStyles.caption,
                    )
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // The owned and total figures come straight from the response's owned_value and
        // wishlist_total fields. They are not summed from the items, so they can differ from the
        // per-band counts.
        Text(
            "${formatMoney(list.owned)} of ${formatMoney(list.total)} already yours.",
            color = ColorPalette.dim,
            style = TypographyStyles.caption,
        )
    }
}

/** Fallback art for one item, deterministic from its id and category: an accent-tinted
 *  vignette, a plinth, and the item's icon. */
@Composable
fun Plate(p: CoolItem, modifier: Modifier) {
    // The bitmap is cached by id alone, so it is redrawn only when the id changes. A change to the
    // name or category under the same id leaves the old art in place.
    val art = remember(p.id) {
        val icon = ProductClassifier.categorize("${p.category} ${p.name}")
        val accent = colorForCategory(p.id)
        val canvas = PixelCanvas(40, 46, 2)
        val edge = lerpRgb(0.86, accent, 0x0B0D12)
        for (y in 0 until 46) {
            for (x in 0 until 40) {
                // Elliptical distance from the point (20, 22), scaled so the ellipse has radius 22
                // across and 20 down. It is 0 at that point and about 1.43 at the corner (0, 0).
                // min(1.0, d) then caps it, so everything past the ellipse gets the edge tone.
                val d = hypot((x - 20.0) / 22.0, (y - 22.0) / 20.0)
                val center = lerpRgb(0.7, accent, 0x161A22)
                canvas.setPixel(x, y, lerpRgb(min(1.0, d), center, edge))
            }
        }
        // Plinth: lit top face, shadowed front, highlight edge.
        canvas.fillRect(8, 34, 24, 3, lerpRgb(0.25, accent, 0xFFFFFF))
        // The front face covers rows 37 to 40 and is inset by one pixel on each side of the top
        // face above it.
        canvas.fillRect(9, 37, 22, 4, lerpRgb(0.45, accent, 0))
        // This must come after the top-face fill because it repaints that face's first row. In the
        // other order, the highlight would be covered.
        canvas.fillRect(8, 34, 24, 1, lerpRgb(0.6, accent, 0xFFFFFF))
        TitleScreen.drawIcon(canvas, icon, 20, 34, accent, 0.0)
        val bitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        // The alpha byte is forced to full, since canvas colors such as 0x0B0D12 carry no alpha
        // and would otherwise come out fully transparent in an ARGB_8888 bitmap.
        val px = IntArray(canvas.pixels.size) { canvas.pixels[it] or 0xFF000000.toInt() }
        // The stride equals the width, because the pixel array is packed row by row with no
        // padding.
        bitmap.setPixels(px, 0, canvas.width, 0, 0, canvas.width, canvas.height)
        bitmap.asImageBitmap()
    }
    ArtImage(art, p.name, modifier, contentScale = ContentScale.Crop)
}

/** One thing on the wall: its listing image (or the drawn plate), its rank and state chips,
 *  name, category and spec, and price. */
@Composable
private fun ThingCard(p: CoolItem, inReach: Boolean, band: Band, modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier
            .panel(PanelKind.Pane)
            .clip(RoundedCornerShape(20.dp))
            .pressable(pressedScale = 0.97f, onClick = onClick)
    ) {
        // An aspect ratio of 0.86 makes the art box slightly taller than it is wide.
        Box(Modifier.fillMaxWidth().aspectRatio(0.86f)) {
            // The listing image when there is one, otherwise the drawn plate.
            if (p.image.isBlank()) {
                Plate(p, Modifier.fillMaxSize())
            } else {
                AsyncImage(
                    model = picture(p.image),
                    contentDescription = p.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The dark gradient starts at 55% of the height and reaches 60% black at the bottom
            // edge, behind the overlaid chips.
            Box(
                Modifier
                    .matchParentSize()
                    .background(Brush.verticalGradient(0.55f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.6f)))
            )
            // Only items that are neither owned nor in reach get this extra dimming.
            if (!inReach && !p.owned) {
                Box(Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.32f)))
            }
            Text(
                p.rank,
                modifier = Modifier.padding(8.dp).panel(PanelKind.Chip).padding(horizontal = 9.dp, vertical = 3.dp),
                color = ColorPalette.ivory,
                style = TypographyStyles.title.copy(fontSize = 15.sp),
            )
            // Owned takes priority over in reach, so an owned item always shows "Yours" in gold,
            // even when it is in reach.
            val state = when { p.owned -> "Yours"; inReach -> "In reach"; else -> "Locked" }
            val stateC = when { p.owned -> ColorPalette.gold; inReach -> Color(band.color.toULong()); else -> ColorPalette.mist }
            Text(
                state,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .panel(PanelKind.Chip)
                    .padding(horizontal = 9.dp, vertical = 4.dp),
                color = stateC,
                style = TypographyStyles.caption.copy(fontWeight = FontWeight.Bold),
            )
        }
        Column(Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            Text(
                p.name,
                color = ColorPalette.ivory,
                style = TypographyStyles.body.copy(fontWeight = FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Blank parts are dropped before joining. When both are blank, a single space is
            // shown, so the line still takes its height and cards stay the same size.
            Text(
                listOf(p.category, p.spec).filter { it.isNotBlank() }.joinToString(" · ").ifBlank { " " },
                color = ColorPalette.dim,
                style = TypographyStyles.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(4.dp))
            val offer = p.price
            // The price paid replaces the list price when it is set, but only if the list price is
            // above 0. With a list price of 0, the card shows "No price yet" even when a paid
            // price exists.
            Text(
                if (offer > 0) formatMoney(p.pricePaid ?: offer) else "No price yet",
                color = ColorPalette.ivory,
                style = TypographyStyles.title.copy(fontSize = 16.sp),
            )
        }
    }
}

/** One thing, opened in a sheet: its plate, name, price, why it is listed, the source link
 *  and the pledge action. */
@Composable
private fun ThingSheet(
    p: CoolItem,
    inReach: Boolean,
    band: Band,
    onDismiss: () -> Unit,
    onOpen: (CoolItem) -> Unit,
    onPledge: () -> Unit,
) {
    val ctx = LocalContext.current
    Sheet(onDismiss, alignment = Alignment.BottomCenter) {
        Column(Modifier.widthIn(max = 420.dp)) {
        Plate(p, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        Text(p.name, color = ColorPalette.ivory, style = TypographyStyles.title, fontWeight = FontWeight.Bold)
        val offer = p.price
        Spacer(Modifier.height(4.dp))
        // Unlike the card, the sheet always shows the list price, never the price paid.
        Text(
            if (offer > 0) formatMoney(offer) else "No price yet",
            color = ColorPalette.gold, style = TypographyStyles.body, fontWeight = FontWeight.Bold
        )
        if (p.why.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                "WHY IT EXISTS",
                style = TypographyStyles.caption,
                color = Color(band.color.toULong()),
                fontWeight = FontWeight.Bold
            )
            Text(
                p.why,
                color = ColorPalette.ivory,
                style = TypographyStyles.body,
                fontStyle = FontStyle.Italic
            )
        }
        Spacer(Modifier.height(8.dp))
        // The source link is handed to the system browser.
        if (p.sourceUrl.isNotBlank()) {
            Spacer(Modifier.height(10.dp))
            Text(
                p.sourceUrl,
                color = ColorPalette.mist,
                style = TypographyStyles.caption,
                fontFamily = FontFamily.Monospace,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // startActivity throws when no installed app can open the link.
                        // runCatching absorbs that, so the tap then does nothing.
                        runCatching {
                            ctx.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(p.sourceUrl))
                            )
                        }
                    }
                    .padding(vertical = 2.dp),
            )
        }
        val offered = p.price > 0
        Spacer(Modifier.height(8.dp))
        // The button is enabled based only on price and ownership, not on inReach. For an item
        // that is priced, not owned and out of reach, the button stays enabled and its label reads
        // "Locked until …".
        Button(
            onClick = onPledge,
            modifier = Modifier.fillMaxWidth(),
            enabled = offered && !p.owned,
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorPalette.gold,
                contentColor = Color.Black,
            ),
        ) {
            // The checks run in order, so owned wins over a missing price, and a missing price
            // wins over the reach state.
            Text(
                when {
                    p.owned -> "Yours"
                    !offered -> "No price yet"
                    inReach -> "Pledge toward it"
                    else -> "Locked until ${band.name}"
                },
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = { onOpen(p) }, modifier = Modifier.fillMaxWidth()) {
            Text("Open the full piece")
        }
        Spacer(Modifier.height(6.dp))
        // When the item is out of reach, this shows the opening MRR of the passed band.
        Text(
            if (inReach) "Inside your band."
            else "${formatMoney(band.opens)} MRR opens ${band.name}",
            color = ColorPalette.mist,
            style = TypographyStyles.caption,
        )
        }
    }
}

/**
 * Fills the list, MRR and error state from one response object. A missing "items" array gives an
 * empty list, and any missing string field becomes empty. getJSONObject throws if an entry of
 * "items" is not an object.
 */
fun parseWishlist(melts: MutableState<CoolList?>, mrr: MutableDoubleState, err: MutableState<String?>, j: JSONObject) {
    val arr = j.optJSONArray("items") ?: JSONArray()
    val items = (0 until arr.length()).map { i ->
        arr.getJSONObject(i).let { jo ->
            val rawImg = jo.optString("image", "")
            // Relative image paths are served from the site's own host.
            val img = if (rawImg.startsWith("/")) "https://app.example" + rawImg else rawImg
            // A missing price becomes 0.0, which the card and sheet show as "No price yet" and
            // which leaves the pledge button disabled.
            app.pledge.CoolItem(
                id = jo.optString("id", ""),
                rank = jo.optString("rank", ""),
                category = jo.optString("category", ""),
                name = jo.optString("title", ""),
                spec = jo.optString("spec", ""),
                price = jo.optDouble("price_usd", 0.0),
                image = img,
                blurb = jo.optString("blurb", ""),
                why = jo.optString("why", ""),
                sourceUrl = jo.optString("source_url", ""),
                custom = jo.optBoolean("custom", false),
                owned = jo.optBoolean("owned", false),
                pricePaid = if (jo.has("price_paid") && !jo.isNull("price_paid")) jo.optDouble("price_paid") else null,
                addedAt = jo.optString("added_at", ""),
            )
        }
    }
    melts.value = CoolList(items, j.optDouble("wishlist_total", 0.0), j.optDouble("owned_value", 0.0))
    // The MRR changes only when the key is present. If its value is not a number, optDouble falls
    // back to the current value, so the MRR is kept.
    if (j.has("mrr")) mrr.doubleValue = j.optDouble("mrr", mrr.doubleValue)
    err.value = null
}

/** Stable accent color picked by the string's hash. */
private fun colorForCategory(s: String): Int {
    // There are ten accents, and an item's accent depends only on its string, so it is the same on
    // every run.
    val hues = intArrayOf(
        0x9AB4FF, 0xFFB04A, 0xE8E8E8, 0x6AD08A, 0xFF6A6A,
        0xB8A0FF, 0x5AD8C8, 0xFFD85A, 0xFF8AC8, 0xA8C8E8
    )
    // Masking the sign bit makes the index non-negative even when hashCode is negative. For
    // example, -7 becomes 2147483641, and 2147483641 % 10 gives 1, which picks 0xFFB04A.
    val h = (s.hashCode() and 0x7fffffff) % hues.size
    return hues[h]
}

/**
 * Must be composable because it reads LocalContext. The request fades the image in once it has
 * loaded.
 */
@Composable
private fun picture(url: String): ImageRequest {
    val ctx = LocalContext.current
    return ImageRequest.Builder(ctx)
        .data(url)
        .crossfade(true)
        .build()
}
