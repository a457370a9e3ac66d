package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.chart.Veil
import app.chart.ColorPalette
import app.chart.TypographyStyles
import global.tar.greatsage.data.RelicResult
import app.chart.VeilKt
import app.scene2.StatTile
import app.code.ui.PixelCanvas
import app.scene2.SpriteRegistry
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sin
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import global.tar.greatsage.data.ChestLoot
import global.tar.greatsage.data.ChestState
import global.tar.greatsage.data.FamiliarState
import global.tar.greatsage.data.RelicEntry
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.WagerState
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The reliquary's views: relic tiles, the chest, wager, familiar and demon modals and the text sections they share
 * in their plainest form; the curse arrival, the chest opening, the forge, the use ceremony and the board verdict as
 * the shells that run the scene bodies (CurseArrival, ChestOpeningContent, ForgeModalContent, UseCeremonyContent,
 * BoardVerdictContent) on their timelines. Java callers reach them through the [ReliquaryScreen] class of this
 * package.
 */

/** The relic kinds the reliquary lists, in the order ReliquaryState holds them. */
@JvmField
val items: List<String> = listOf("item", "artifact", "curse", "codex")

/** A titled block of text; a [strong] section shows its body in the primary colour. */
@Composable
fun Section(title: String, body: String, modifier: Modifier = Modifier, strong: Boolean = false) {
    Column(modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
        Text(
            body,
            style = MaterialTheme.typography.bodyMedium,
            color = if (strong) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * A setting that is on or off: [title] over its [subtitle] beside a switch showing [checked]; the
 * switch calls [onCheckedChange] with the new value. Used by its restart (ActionContent, whose
 * other kind is the code room's lookToggle with the same arguments).
 */
@Composable
fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The spoken words of a relic, set apart in italics. */
@Composable
fun Words(text: String) {
    Text(
        text,
        style = MaterialTheme.typography.bodyMedium,
        fontStyle = androidx.compose.ui.text.font.FontStyle.Italic,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/** One relic in the grid: glyph, name and how many are held; a tap opens it. */
@Composable
fun ThingTile(entry: RelicEntry, modifier: Modifier, onClick: () -> Unit) {
    Card(modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(10.dp)) {
            if (entry.glyph.isNotEmpty()) Text(entry.glyph, style = MaterialTheme.typography.titleLarge)
            Text(entry.name, style = MaterialTheme.typography.labelLarge)
            Text(
                if (entry.held) "\u00d7" + entry.quantity else entry.rarity,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A curse arriving, over the veil: the scene body ([app.animation.CurseArrival]) driven by its
 * timeline. A red wash fades as the curse's art drops in from above and shakes as it lands; the
 * words rise in after it, and the "I see it" button (which calls [onDismiss]) comes when the
 * timeline ends. [progress] pins the timeline (0 to 1); null runs it.
 */
@Composable
fun CurseArrival(entry: RelicEntry, onDismiss: () -> Unit, progress: Float?) {
    val t = sceneTime(entry.key + "@" + entry.since, progress, CURSE_MS) * CURSE_MS
    val flash = phase(t, 0f, 600f)
    val drop = phase(t, 0f, 700f)
    // The shake dies out over the half second after the art lands.
    val shake = if (t in 700f..1200f) 6f * sin((t - 700f) / 25f) * (1f - (t - 700f) / 500f) else 0f
    val glow = phase(t, 1000f, 1600f)
    val body = rememberComposableLambda(183188266, true, CurseArrival(flash, entry, drop, shake, glow, t / CURSE_MS, onDismiss))
    Veil(onDismiss = null, scrimAlpha = 1f) { body(this, currentComposer, 6) }
}

/** The waiting chest: its name and words, with buttons to open it or close the modal. */
@Composable
fun ChestModal(chest: ChestState, onClose: () -> Unit, onOpen: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(chest.name, style = MaterialTheme.typography.titleLarge)
            Text(chest.day + " \u00b7 " + chest.source, style = MaterialTheme.typography.labelMedium)
            if (chest.words.isNotEmpty()) Words(chest.words)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!chest.opened) Button(onClick = onOpen) { Text("Open") }
                TextButton(onClick = onClose) { Text("Close") }
            }
        }
    }
}

/**
 * The chest opening, over the veil: the scene body ([ChestOpeningContent]) driven by its timeline in
 * milliseconds. The shut chest hops for 900 ms, its lid then springs open and the art settles by
 * 1500; each loot row rises in 650 ms after the one before, over 380 ms, and the "Take it" button
 * (which calls [onDone]) comes when the last row is in. [progress] pins the timeline (0 to 1); null
 * runs it.
 */
@Composable
fun ChestOpening(chest: ChestState, onDone: () -> Unit, progress: Float?) {
    val total = 1500f + chest.contents.size * 650f + 380f
    val elapsed = remember(chest) { Animatable(0f) }
    LaunchedEffect(chest, progress) {
        if (progress != null) elapsed.snapTo(progress.coerceIn(0f, 1f))
        else elapsed.animateTo(1f, tween(total.toInt(), easing = LinearEasing))
    }
    val t = elapsed.value * total
    val shut = t < 900f
    // The hop grows as the lid is about to give.
    val hop = if (shut) 12f * abs(sin(t / 70f)) * (t / 900f) else 0f
    val body = rememberComposableLambda(838285163, true, ChestOpeningContent(chest, shut, hop, t, elapsed, onDone))
    Veil(onDismiss = null, scrimAlpha = 1f) { body(this, currentComposer, 6) }
}

/**
 * A thing used, over the veil: the ceremony body ([UseCeremonyContent]) driven by its timeline in
 * milliseconds. A flash in the thing's colour fades as its art rises in and settles, "It has taken
 * effect" and the title come in at 500 ms, each of the result's lines 420 ms after the one before (over
 * 360 ms), and "Good" (which calls [onDone]) once the timeline ends. The colour is the glow colour of
 * the thing's sprite (its table's RGB), handed on as a packed colour as the palette's are. [progress]
 * pins the timeline (0 to 1); null runs it.
 */
@Composable
fun UseCeremony(result: RelicResult, onDone: () -> Unit, progress: Float?) {
    val steps = 900 + result.lines.size * 420 + 600
    val t = sceneTime(result, progress, steps.toFloat())
    val ms = t * steps
    val rise = phase(ms, 0f, 500f)
    val flash = phase(ms, 250f, 1250f)
    val tint = remember(result.key) {
        SpriteRegistry.getSprite(result.key)?.size?.let { Color(0xFF000000L or it.toLong()).value.toLong() } ?: ColorPalette.tone1
    }
    val body = rememberComposableLambda(-1510354341, true, UseCeremonyContent(flash, tint, t, steps, onDone, rise, result))
    Veil(onDismiss = null, scrimAlpha = 1f) { body(this, currentComposer, 6) }
}

/**
 * The board verdict, over the veil: the body ([BoardVerdictContent]) for a thing used on the quests of the board,
 * driven by its timeline in milliseconds: "ON YOUR BOARD" and the verdict fade in over 420 ms, each quest the
 * thing touched comes in over 1250 ms, the first at 500 and each next one 1250 ms after the one before, and "I
 * see it" (which calls [onDone]) once the last is in. The colour is the glow colour of the thing's sprite, as
 * the use ceremony's. [progress] pins the timeline (0 to 1); null runs it.
 */
@Composable
fun BoardVerdict(result: RelicResult, onDone: () -> Unit, progress: Float?) {
    val count = 500 + result.touched.size * 1250
    val t = sceneTime(result, progress, count.toFloat())
    val tint = remember(result.key) {
        SpriteRegistry.getSprite(result.key)?.size?.let { Color(0xFF000000L or it.toLong()).value.toLong() } ?: ColorPalette.tone1
    }
    val body = rememberComposableLambda(617416012, true, BoardVerdictContent(t, count, onDone, result, result.touched, tint))
    Veil(onDismiss = null, scrimAlpha = 1f) { body(this, currentComposer, 6) }
}

/**
 * One line of a rite's or ceremony's outcome: a [warning] line (a cost) in the curse tone, any other
 * in the base colour; a [bulleted] line is set off by a dot.
 */
@Composable
fun RiteLine(text: String, warning: Boolean, bulleted: Boolean, modifier: Modifier) {
    val color = Color((if (warning) ColorPalette.tone3 else ColorPalette.base).toULong())
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (bulleted) Text("\u2022", color = color, style = TypographyStyles.bodyLarge)
        Text(text, color = color, style = TypographyStyles.bodyLarge)
    }
}

/** The length of the curse arrival's timeline, in milliseconds. */
private const val CURSE_MS = 2200f

/** How far [t] has gone from [from] to [to], as 0 to 1. */
private fun phase(t: Float, from: Float, to: Float): Float = ((t - from) / (to - from)).coerceIn(0f, 1f)

/**
 * A scene's timeline, 0 to 1: run once over [millis] for each [key], or pinned at [progress] when
 * that is given.
 */
@Composable
private fun sceneTime(key: Any, progress: Float?, millis: Float): Float {
    val run = remember(key) { Animatable(0f) }
    LaunchedEffect(key, progress) {
        if (progress == null) run.animateTo(1f, tween(millis.toInt(), easing = LinearEasing))
    }
    return progress?.coerceIn(0f, 1f) ?: run.value
}

/**
 * A relic's, curse's or chest's art: its 16-by-16 sprite from the reliquary's sprite table
 * ([SpriteRegistry]), cell by cell across [modifier]'s box. [glow] lays a soft halo of the sprite's
 * glow colour behind it; [grey] draws it in the table's greyscale, as a thing not held. [light]
 * goes to the sprite drawer as its light flags (16 one-pixel cells, 32 full colour).
 */
@Composable
fun Art(key: String, glow: Boolean, grey: Boolean, modifier: Modifier = Modifier, light: Int = 0) {
    val cells = remember(key, grey, light) {
        val fb = PixelCanvas(16, 16, 2)
        SpriteRegistry.drawSprite(SpriteRegistry.INSTANCE, fb, key, 0, 0, 1, !grey, light)
        fb.pixels
    }
    val halo = remember(key) { SpriteRegistry.getSprite(key)?.size }
    Canvas(modifier) {
        val cell = min(size.width, size.height) / 16f
        val left = (size.width - cell * 16f) / 2f
        val top = (size.height - cell * 16f) / 2f
        if (glow && halo != null) {
            drawCircle(Color(0xFF000000L or halo.toLong()).copy(alpha = 0.22f), radius = cell * 10f, center = center)
        }
        for (i in cells.indices) {
            // Cells the sprite leaves untouched stay 0 and are not drawn.
            val rgb = cells[i]
            if (rgb == 0) continue
            drawRect(
                Color(0xFF000000L or rgb.toLong()),
                topLeft = Offset(left + (i % 16) * cell, top + (i / 16) * cell),
                size = Size(cell + 0.5f, cell + 0.5f),
            )
        }
    }
}

/** The wager: the open stake if one stands, else a stake between min and cap to place. */
@Composable
fun WagerModal(wager: WagerState, onClose: () -> Unit, onPlace: (Int) -> Unit) {
    var stake by remember(wager) { mutableStateOf(wager.min.toString()) }
    val cap = if (wager.max > 0) minOf(wager.max, wager.cap) else wager.cap
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Wager", style = MaterialTheme.typography.titleLarge)
            val lastDay = wager.lastDay
            if (lastDay != null) {
                Text("Last: ${wager.lastStake} on $lastDay" + (wager.lastOutcome?.let { " \u00b7 $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
            }
            val openDay = wager.openDay
            if (openDay != null) {
                Text("${wager.openStake} staked on $openDay", style = MaterialTheme.typography.bodyMedium)
            } else {
                OutlinedTextField(
                    value = stake,
                    onValueChange = { stake = it.filter(Char::isDigit) },
                    label = { Text("Stake (${wager.min}\u2013$cap)") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                val amount = stake.toIntOrNull()
                Button(onClick = { if (amount != null) onPlace(amount) }, enabled = amount != null && amount in wager.min..cap) {
                    Text("Place" + if (wager.forDay.isNotEmpty()) " for ${wager.forDay}" else "")
                }
            }
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}

/**
 * The forge for one category, as a glass modal: the body ([ForgeModalContent]) with the category's stat
 * tile (lit to the rank of its live sigil), the shards held for it, its live sigil and the tier
 * picked; holding "Hold to forge" passes the picked tier's key to [onForge]. The tile moves while
 * some tier can be paid for.
 */
@Composable
fun ForgeModal(category: String, state: ReliquaryState, onClose: () -> Unit, onForge: (String) -> Unit) {
    val sigil = state.sigils.firstOrNull { it.stat == category }
    val shards = state.shards.firstOrNull { it.first == category }?.second ?: 0
    val icon = remember(category, sigil?.tier) { StatTile(category, sigil?.let { state.sigilRank(it.tier) } ?: 0) }
    val ready = state.sigilTiers.any { shards >= it.cost }
    val selectedKey = remember(category) { mutableStateOf<String?>(null) }
    val body = rememberComposableLambda(-1702381778, true, ForgeModalContent(icon, ready, category, shards, sigil, state, selectedKey, onForge))
    // Alignment and padding left to their defaults (bits 4 and 8).
    VeilKt.GlassModal(onClose, Modifier, null, 0f, body, currentComposer, 0, 12)
}

/** One labelled fact of a relic or curse; [color] is a packed Color, 0 for the theme's text colour. */
@Composable
fun Fact(title: String, body: String, color: Long = 0L) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
        Text(
            body,
            style = MaterialTheme.typography.bodyMedium,
            color = if (color == 0L) MaterialTheme.colorScheme.onSurface else Color(color.toULong()),
        )
    }
}

/** One looted thing: its quantity and name, with its note when it has one. */
@Composable
fun LootRow(loot: ChestLoot, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text((if (loot.quantity > 1) "${loot.quantity} \u00d7 " else "") + loot.name, style = MaterialTheme.typography.bodyMedium)
        loot.note?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
    }
}

/** The reliquary's chest card: the waiting chest, if any; opening it passes that chest on. */
@Composable
fun ChestCard(state: ReliquaryState, onOpen: (ChestState) -> Unit) {
    val chest = state.waitingChest
    Card(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(chest?.name ?: state.chestTierName, style = MaterialTheme.typography.titleMedium)
            if (chest != null) {
                Text(chest.day + " \u00b7 " + chest.source, style = MaterialTheme.typography.labelMedium)
                Button(onClick = { onOpen(chest) }) { Text("Open") }
            } else {
                Text("No chest is waiting.", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The wager card: the open stake or the last outcome; a tap opens the wager. */
@Composable
fun WagerCard(wager: WagerState, onOpen: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = onOpen)) {
        Column(Modifier.padding(12.dp)) {
            Text("Wager", style = MaterialTheme.typography.titleMedium)
            val openDay = wager.openDay
            val lastDay = wager.lastDay
            Text(
                when {
                    openDay != null -> "${wager.openStake} staked on $openDay"
                    lastDay != null -> "Last: ${wager.lastStake} on $lastDay" + (wager.lastOutcome?.let { " \u00b7 $it" } ?: "")
                    else -> "Stake ${wager.min}\u2013${wager.cap}"
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The time left until [until] (an ISO instant, offset date-time or date) as "N days", "N hours" or
 * "N minutes"; a time already past reads "0 minutes", and text that does not parse is returned as it is.
 */
fun timeUntil(until: String): String {
    val end = runCatching { Instant.parse(until) }
        .recoverCatching { OffsetDateTime.parse(until).toInstant() }
        .recoverCatching { LocalDate.parse(until).atStartOfDay(ZoneId.systemDefault()).toInstant() }
        .getOrNull() ?: return until
    val left = Duration.between(Instant.now(), end).coerceAtLeast(Duration.ZERO)
    return when {
        left.toDays() >= 1 -> left.toDays().let { "$it day" + if (it == 1L) "" else "s" }
        left.toHours() >= 1 -> left.toHours().let { "$it hour" + if (it == 1L) "" else "s" }
        else -> left.toMinutes().let { "$it minute" + if (it == 1L) "" else "s" }
    }
}

/** The reliquary's raised backdrop behind a selected or pressed element. */
fun withBackdrop(modifier: Modifier): Modifier =
    modifier.background(Color.White.copy(alpha = 0.16f), RoundedCornerShape(12.dp))

/** The familiar's card: its name, tails and mood with its current line; a tap opens it. */
@Composable
fun FamiliarCard(familiar: FamiliarState, onOpen: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = onOpen)) {
        Column(Modifier.padding(12.dp)) {
            Text(familiar.name, style = MaterialTheme.typography.titleMedium)
            Text("${familiar.tails} tails \u00b7 ${familiar.mood}", style = MaterialTheme.typography.labelMedium)
            if (familiar.line.isNotEmpty()) Text(familiar.line, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The familiar at length: its words, its run and best, and what its next stage needs. */
@Composable
fun FamiliarModal(familiar: FamiliarState, onClose: () -> Unit) {
    // Body (ComposeContentLambda kind 0: art, name, words, facts, and the kitsune switches at a positive stage),
    // as ForgeModal shows its own.
    val body = rememberComposableLambda(46539167, true, ComposeContentLambda(familiar, 0))
    VeilKt.GlassModal(onClose, Modifier, null, 0f, body, currentComposer, 0, 12)
}

/** The demon's card: how many days it has kept and until when; a tap opens it. */
@Composable
fun DemonCard(state: ReliquaryState, onOpen: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = onOpen)) {
        Column(Modifier.padding(12.dp)) {
            Text("Demon", style = MaterialTheme.typography.titleMedium)
            Text(
                "${state.demon.size} days" + (state.demonUntil?.let { " \u00b7 ends in " + timeUntil(it) } ?: ""),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** The demon's days: each day's quests, shards, loot and the curse or luck it brought. */
@Composable
fun DemonModal(state: ReliquaryState, onClose: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Demon", style = MaterialTheme.typography.titleLarge)
            for (day in state.demon) {
                Text(day.day, style = MaterialTheme.typography.labelLarge)
                for (quest in day.quests.orEmpty()) {
                    Text(quest.toList().joinToString(" \u00b7 "), style = MaterialTheme.typography.bodySmall)
                }
                if (day.shards > 0) Text("${day.shards} shards", style = MaterialTheme.typography.bodySmall)
                if (day.loot.isNotEmpty()) Text(day.loot.joinToString(", "), style = MaterialTheme.typography.bodySmall)
                day.chestCurse?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error) }
                day.luck?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}

/**
 * The reliquary page (SystemScreen.kt:427 shows it in the Vault door's sheet while a reliquary is on; its restart is
 * ReliquaryScreenLambda); the shell its pieces show, over the screen as a layer: the heading ([title], or "Reliquary")
 * with the run and Close ([onClose]); the room in pixels (ReliquaryView, its fields set from the state by ActionRunner
 * kind 9, drawn as a diorama at [sceneTime] when that pins it); then, in the order the page's tile restarts stand in
 * file (FileIconLocal's lines 249, 256, 261, the shards at 274, 286), the curses, the items, the artifacts, the shards
 * and the relics, each thing a tile (FileIconLocal -> ThingTile) whose tap opens it: its words and what it does, Use
 * for a held item (an item that needs an open quest lists today's open quests to use it on), a Pardon spent on a curse
 * while one is held, each through [onUse] (key, quest id, text: ActionHandler2 kind 0); a stat's shards open the forge
 * ([ForgeModal]), whose hold hands the stat and the tier to [onForge]; the chest card ([ChestModal]: Open hands the
 * chest to [onOpenChest]), the wager ([WagerModal]: a stake to [onWager]), the familiar, the demon's days, and the
 * sanctuary (its lengths to [onSanctuary]). The System's [itemMessage] shows with "Got it" ([onMessageShown]); a
 * [relicResult] plays its ceremony (the chest opening when it carries a chest, the board verdict when it touched
 * quests), and [onRelicShown] when it ends; [progress] pins those timelines. [scrollState] is the page's scroll,
 * remembered here when null.
 */
@Composable
fun ReliquaryPage(
    state: ReliquaryState,
    sanctuary: global.tar.greatsage.data.SanctuaryState?,
    quests: List<global.tar.greatsage.data.SystemQuest>,
    onClose: () -> Unit,
    onUse: (String, Long?, String?) -> Unit,
    onForge: (String, String) -> Unit,
    onOpenChest: (ChestState) -> Unit,
    onSanctuary: (Int) -> Unit,
    itemMessage: String?,
    onMessageShown: () -> Unit,
    relicResult: RelicResult?,
    onRelicShown: () -> Unit,
    sceneTime: Double?,
    scrollState: androidx.compose.foundation.ScrollState?,
    title: String?,
    onWager: (Int) -> Unit,
    progress: Float?,
) {
    val scroll = scrollState ?: androidx.compose.foundation.rememberScrollState()
    val room = remember { app.scene2.ReliquaryView() }
    // ActionRunner(Object, Object, Object, int) rotates its arguments: the view, then the state and the sanctuary.
    androidx.compose.runtime.SideEffect { app.mast.ActionRunner(room, state, sanctuary, 9).invoke() }
    val opened = remember { mutableStateOf<RelicEntry?>(null) }
    val forging = remember { mutableStateOf<String?>(null) }
    val chestOpen = remember { mutableStateOf<ChestState?>(null) }
    val wagerOpen = remember { mutableStateOf(false) }
    val familiarOpen = remember { mutableStateOf(false) }
    val demonOpen = remember { mutableStateOf(false) }
    app.chart.Layer(onClose) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(scroll).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title ?: "Reliquary", color = Color.White, style = MaterialTheme.typography.titleLarge)
                    Text("Run ${state.run} days \u00b7 ${state.chestTierName}", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
                }
                TextButton(onClick = onClose) { Text("Close") }
            }
            app.scene.DioramaView(room, Modifier.fillMaxWidth().height(180.dp), sceneTime, 8)
            itemMessage?.let { message ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(message, style = MaterialTheme.typography.bodyMedium)
                        TextButton(onClick = onMessageShown) { Text("Got it") }
                    }
                }
            }
            // The four grids' tiles, in the order of their restarts: curses (variant 3), items (0), artifacts (1),
            // then the shards, then the relics (2).
            ThingGrid("Curses", state.curses, FileIconLocal(opened, 3))
            ThingGrid("Items", state.items, FileIconLocal(opened, 0))
            ThingGrid("Artifacts", state.artifacts, FileIconLocal(opened, 1))
            if (state.shards.isNotEmpty()) {
                Text("Shards", color = Color.White, style = MaterialTheme.typography.titleMedium)
                for (shard in state.shards) {
                    Card(Modifier.fillMaxWidth().clickable { forging.value = shard.first }) {
                        Row(Modifier.padding(12.dp)) {
                            Text(ReliquaryScreen.categoryLabel(shard.first), modifier = Modifier.weight(1f))
                            Text("${shard.second}")
                        }
                    }
                }
            }
            ThingGrid("Relics", state.relics, FileIconLocal(opened, 2))
            ChestCard(state) { chestOpen.value = it }
            state.wager?.let { WagerCard(it) { wagerOpen.value = true } }
            state.familiar?.let { FamiliarCard(it) { familiarOpen.value = true } }
            if (state.demon.isNotEmpty()) DemonCard(state) { demonOpen.value = true }
            sanctuary?.let { app.lists.sanctuaryPanel(it, onSanctuary) }
        }
    }
    opened.value?.let { entry ->
        val close = { opened.value = null }
        ThingModal(entry, state, quests, close) { questId, text -> close(); onUse(entry.key, questId, text) }
    }
    forging.value?.let { category ->
        ForgeModal(category, state, { forging.value = null }) { tier -> forging.value = null; onForge(category, tier) }
    }
    chestOpen.value?.let { chest ->
        val close = { chestOpen.value = null }
        androidx.compose.ui.window.Dialog(onDismissRequest = close) { ChestModal(chest, close) { close(); onOpenChest(chest) } }
    }
    val wager = state.wager
    if (wagerOpen.value && wager != null) {
        val close = { wagerOpen.value = false }
        androidx.compose.ui.window.Dialog(onDismissRequest = close) { WagerModal(wager, close) { stake -> close(); onWager(stake) } }
    }
    val familiar = state.familiar
    if (familiarOpen.value && familiar != null) FamiliarModal(familiar) { familiarOpen.value = false }
    if (demonOpen.value) {
        val close = { demonOpen.value = false }
        androidx.compose.ui.window.Dialog(onDismissRequest = close) { DemonModal(state, close) }
    }
    relicResult?.let { result ->
        val chest = result.chest
        // A thing that touched quests on the board shows them in its verdict; any other use, its ceremony.
        if (chest != null) ChestOpening(chest, onRelicShown, progress)
        else if (result.touched.isNotEmpty()) BoardVerdict(result, onRelicShown, progress)
        else UseCeremony(result, onRelicShown, progress)
    }
}

/** One of the reliquary page's grids: its [label] over its [entries] three to a row, each drawn by [tile]. */
@Composable
private fun ThingGrid(label: String, entries: List<RelicEntry>, tile: FileIconLocal) {
    if (entries.isEmpty()) return
    Text(label, color = Color.White, style = MaterialTheme.typography.titleMedium)
    for (row in entries.chunked(3)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (entry in row) tile.invoke(entry, Modifier.weight(1f), currentComposer, 0)
            repeat(3 - row.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
        }
    }
}

/**
 * A thing opened on the reliquary page, as a glass modal (DeferredScreenLambda kind 16 is its restart; the shell of
 * its body): the body (ScreenContentLambda kind 3, ReliquaryScreen.kt:741) with the two picks it keeps, the quest
 * ([QuestIdSetter], [AutoSelectQuest] for a Pardon's one open penalty) and the curse a Pardon is spent on. A held
 * curse is the one worn. The body's hold hands the picked quest id and curse key to [onUse].
 */
@Composable
fun ThingModal(
    entry: RelicEntry,
    state: ReliquaryState,
    quests: List<global.tar.greatsage.data.SystemQuest>,
    onClose: () -> Unit,
    onUse: (Long?, String?) -> Unit,
) {
    val questState = remember(entry.key) { mutableStateOf<Long?>(null) }
    val curseState = remember(entry.key) { mutableStateOf<String?>(null) }
    val worn = entry.isCurse && entry.held
    val body = rememberComposableLambda(
        815955498, true, screens.ScreenContentLambda(entry, worn, state, onUse, quests, questState, curseState),
    )
    VeilKt.GlassModal(onClose, Modifier, null, 0f, body, currentComposer, 0, 12)
}

/**
 * The head of an opened thing (used by the modal's body, and the familiar modal's head in the same file): the
 * thing's art, lit for a thing [owned] and grey for one not; the [subtitle] under it, in the curse colour while the
 * curse is [worn], faint for another [isCurse]; then the [name].
 */
@Composable
fun androidx.compose.foundation.layout.ColumnScope.ThingHeader(
    key: String,
    owned: Boolean,
    worn: Boolean,
    subtitle: String,
    name: String,
    isCurse: Boolean,
) {
    val center = androidx.compose.ui.Alignment.CenterHorizontally
    Art(key, glow = owned, grey = !owned, modifier = Modifier.align(center).padding(top = 4.dp).height(96.dp).fillMaxWidth())
    val tone = when {
        worn -> ColorPalette.tone3
        isCurse -> ColorPalette.soft
        else -> ColorPalette.strong
    }
    Text(subtitle, Modifier.align(center), color = Color(tone.toULong()), style = TypographyStyles.caption)
    Text(
        name,
        Modifier.fillMaxWidth(),
        color = Color(ColorPalette.base.toULong()),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        style = TypographyStyles.headlineSmall,
    )
}
