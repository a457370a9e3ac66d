// The tool cards' shared pieces (theme names, section frames, small rows), used by their
// callers in ToolCards.kt. Colours and text styles hand on to the app's active scheme
// (app.theme.compose.ThemeColors) and app.theme.TextStyles.
package app.ui.components3

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.graphicsLayer
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import android.widget.Toast
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import kotlinx.serialization.json.JsonObject
import java.util.Locale

// --- colours under the names the cards read ----------------------------------------------------

/** The mail rows' base text style: the body style in the scheme's text colour. */
val Font: TextStyle get() = TextStyles.body.copy(color = ThemeColors.activeScheme.text, fontSize = 12.sp)

/** Dim text (dates, collapsed markers). */
val TextDim: Color get() = ThemeColors.activeScheme.textDim

/** Informational accent (attachment names). */
val Info: Color get() = ThemeColors.activeScheme.info

/** The contact card's tones: title ink, muted text, hot (alert) accent, readiness colours. */
val Tone1: Color get() = ThemeColors.activeScheme.tone1
val Tone2: Color get() = Color(app.chart.ColorPalette.tone2.toULong())
val Tone3: Color get() = ThemeColors.activeScheme.tone3
val Tone4: Color get() = ThemeColors.activeScheme.accent
val Tone6: Color get() = ThemeColors.activeScheme.danger
val Tone9: Color get() = ThemeColors.activeScheme.textPrimary
val Tone24: Color get() = ThemeColors.activeScheme.success
val Tone25: Color get() = ThemeColors.activeScheme.textMuted
/** Text on a selected (accent-filled) chip. */
val StrongTone24: Color get() = ThemeColors.activeScheme.onAccent
/** Fill of an unselected control. */
val ControlBg: Color get() = ThemeColors.activeScheme.surfaceVariant

/** The material-style colour names of the daily cards, read from the active scheme. */
object Theme {
    val primary: Color get() = ThemeColors.activeScheme.textPrimary
    val secondary: Color get() = ThemeColors.activeScheme.textSecondary
    val primaryContainer: Color get() = ThemeColors.activeScheme.accent
    val onSurface: Color get() = ThemeColors.activeScheme.onSurface
    val outline: Color get() = ThemeColors.activeScheme.outline
    val outlineVariant: Color get() = ThemeColors.activeScheme.divider
    val info: Color get() = ThemeColors.activeScheme.info
    val error: Color get() = ThemeColors.activeScheme.error
    /** The active colours (the same names). */
    val current: Theme get() = this
}

/** The daily cards' text styles and their standard alpha. */
object ComposeTheme {
    object styles {
        fun displayLarge(): TextStyle = TextStyles.tabularDisplayStyle
        fun headline(): TextStyle = TextStyles.tabularHeadlineStyle
        fun body(): TextStyle = TextStyles.tabularBodyStyle
        fun tabularLabelStyle(): TextStyle = TextStyles.tabularLabelStyle
        val small: TextStyle get() = TextStyles.tabularCaptionStyle
        /** Short heavy labels (segment names, categories). */
        val contentHeavy: TextStyle get() = TextStyles.tabularLabelStyle.copy(fontWeight = FontWeight.Bold)
        /** Red to orange to yellow as [p] grows, green once complete (the quest tally's colour). */
        fun tallyColor(p: Float): Color = Color(app.animation.QuestRefusalScreen.tallyColor(p).toULong())
    }
    object std {
        /** Content alpha of the daily cards' secondary parts. */
        val alpha: Float get() = if (ThemeColors.activeScheme.isDark) 0.87f else 1f
    }
}

/** The task rows' ink set: paper, ink, line (hint), jade (done), vermilion and alert. */
object t {
    val paper: Color get() = ThemeColors.activeScheme.paper
    val ink: Color get() = ThemeColors.activeScheme.ink
    val line: Color get() = ThemeColors.activeScheme.line
    val jade: Color get() = ThemeColors.activeScheme.success
    val vermilion: Color get() = ThemeColors.activeScheme.danger
    val alert: Color get() = ThemeColors.activeScheme.alert
}

/** The task rows' label style. */
object Typo {
    val label: TextStyle get() = TextStyles.tabularLabelStyle
}

/** The system board's monochrome surface colours and the prefix of its lines. */
object MonochromeSpecs {
    val SURFACE_PURE_BLACK: Color get() = ThemeColors.activeScheme.textPrimary
    val SURFACE_GLASS: Color get() = ThemeColors.activeScheme.textMuted
    const val SYSTEM_PREFIX: String = "[SYSTEM]"
}

/** The task rows' fill easing (fast out, slow in). */
val AppEase: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

/** The material colours of the plan / habit / link cards. */
@Composable
fun useColors(): ColorScheme = MaterialTheme.colorScheme

// --- frames and rows ---------------------------------------------------------------------------

/** The frame of the plan, habit, health and link cards: the cards' shell. */
@Composable
fun SectionShell(content: @Composable ColumnScope.() -> Unit) = Shell {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
}

/** The frame of the mast journal / money cards: the cards' shell. */
@Composable
fun ToolCard(content: @Composable ColumnScope.() -> Unit) = Shell(content)

/** A label and its value on one line, the value on the right. */
@Composable
fun StatLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = ThemeColors.activeScheme.textMuted, style = TextStyles.tabularLabelStyle,
            modifier = Modifier.weight(1f))
        Text(value, color = ThemeColors.activeScheme.textPrimary, style = TextStyles.tabularBodyStyle,
            maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A label and its value on one line, the value on the right in [color] (the product sheet's figures, in the product's colour). */
@Composable
fun StatLine(label: String, value: String, color: Color) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = ThemeColors.activeScheme.textMuted, style = TextStyles.tabularLabelStyle,
            modifier = Modifier.weight(1f))
        Text(value, color = color, style = TextStyles.tabularBodyStyle,
            maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A card's step heading (upper-case kicker in the accent colour). */
@Composable
fun ToolStepLabel(text: String) {
    Text(text, color = ThemeColors.activeScheme.accent, style = TextStyles.tabularLabelStyle, letterSpacing = 0.12.em)
}

/** A kicker line above a card's figures. */
@Composable
fun Kicker(text: String, color: Color = ThemeColors.activeScheme.textMuted) {
    Text(text, color = color, style = TextStyles.tabularLabelStyle, letterSpacing = 0.2.em)
}

/** A muted caption. */
@Composable
fun Caption(text: String) {
    Text(text, color = ThemeColors.activeScheme.textMuted, style = TextStyles.tabularCaptionStyle)
}

/** A metric against its target: label, "value / target unit" and a bar of the share reached. */
@Composable
fun MetricProgressBar(label: String, value: Double, target: Double, unit: String) {
    Column(Modifier.fillMaxWidth()) {
        StatLine(label, "${format1(value)} / ${format1(target)} $unit".trim())
        Spacer(Modifier.height(4.dp))
        LinearProgressIndicator(
            progress = { if (target > 0.0) (value / target).toFloat().coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
            color = ThemeColors.activeScheme.accent,
            trackColor = ThemeColors.activeScheme.track,
        )
    }
}

/** A muted label and its text (cut to [maxLines]), as the contact card's rows. */
@Composable
fun qpMuted(label: String, text: String, maxLines: Int) {
    Column(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, color = ThemeColors.activeScheme.textMuted, fontSize = 10.sp, letterSpacing = 0.08.em)
        Text(text, color = ThemeColors.activeScheme.textPrimary, fontSize = 12.sp, maxLines = maxLines,
            overflow = TextOverflow.Ellipsis)
    }
}

/** A section heading with its icon. */
@Composable
fun SectionHeader(icon: ImageVector, text: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(16.dp), tint = ThemeColors.activeScheme.accent)
        Spacer(Modifier.width(8.dp))
        Text(text, color = ThemeColors.activeScheme.textPrimary, style = TextStyles.tabularLabelStyle)
    }
}

/** A 1px full-width divider with no spacing around it. */
@Composable
fun FlatHairline() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.activeScheme.hairline))
}

/** A title with an optional tag after it (the reminders' kind). */
@Composable
fun GlowTitle(title: String, tag: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = ThemeColors.activeScheme.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f, fill = false))
        if (tag != null) {
            Spacer(Modifier.width(8.dp))
            Text(tag, color = ThemeColors.activeScheme.accent, style = TextStyles.tabularLabelStyle, letterSpacing = 0.12.em)
        }
    }
}

/** A card's free text (the reminders' description, one paragraph per line). */
@Composable
fun ToolMarkdown(text: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        text.lines().filter { it.isNotBlank() }.forEach { Body(it.trim(), Int.MAX_VALUE) }
    }
}

/** A figure with [decimals] decimals between an optional prefix and suffix. */
@Composable
fun NumberLabel(
    value: Double,
    decimals: Int,
    prefix: String = "",
    suffix: String = "",
    numberSize: TextUnit = 20.sp,
    suffixSize: TextUnit = 11.sp,
    justifyEnd: Boolean = true,
) {
    Row(verticalAlignment = Alignment.Bottom) {
        if (prefix.isNotEmpty()) Text(prefix, color = ThemeColors.activeScheme.textMuted, fontSize = suffixSize)
        Text(String.format(Locale.US, "%.${decimals}f", value), color = ThemeColors.activeScheme.textPrimary,
            style = TextStyles.tabularDisplayStyle.copy(fontSize = numberSize),
            textAlign = if (justifyEnd) TextAlign.End else TextAlign.Start)
        if (suffix.isNotEmpty()) Text(suffix, color = ThemeColors.activeScheme.textMuted, fontSize = suffixSize)
    }
}

/** A round status dot: the alert colour when [flagged], the success colour otherwise. */
@Composable
fun statusDot(flagged: Boolean, modifier: Modifier = Modifier, size: Dp = 8.dp) {
    Box(modifier.size(size).clip(CircleShape)
        .background(if (flagged) ThemeColors.activeScheme.alert else ThemeColors.activeScheme.success))
}

/** A text button with the accent colour (the contact card's actions). */
@Composable
fun NavBtn(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text, color = ThemeColors.activeScheme.accent) }
}

/** An outlined text field with rounded corners. */
@Composable
fun RoundedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
) {
    OutlinedTextField(value = value, onValueChange = onValueChange, placeholder = placeholder, enabled = enabled,
        modifier = modifier, minLines = minLines, shape = RoundedCornerShape(12.dp))
}

// --- contact intimacy --------------------------------------------------------------------------

/** The stages of a contact's intimacy, in order; [label] is the shown name. */
enum class ContactIntimacy(val label: String) {
    Strangers("Strangers"),
    Acquaintances("Acquaintances"),
    Friends("Friends"),
    Intimate("Intimate"),
    Lover("Lover");

    companion object {
        /** The stage of that name (any case); an unknown or missing name is [Strangers]. */
        fun fromName(name: String?): ContactIntimacy =
            entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) } ?: Strangers
    }
}

/** The short feedback of the cards' actions. */
object SystemEffects {
    /** A short success vibration. */
    fun success(context: Context) = HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Done)

    fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** The quest rows' accent colours. */
object ChatColors {
    val Secondary: Color get() = ThemeColors.activeScheme.secondary
}

/** The quest rows' text styles: the title and the meta line. */
object ChatTypography {
    val Title: TextStyle get() = TextStyles.title
    val Meta: TextStyle get() = TextStyles.caption
}

// --- the threshold cards (tasks, bugs, three Cs, books) -----------------------------------------

/** What a threshold card's frame hands its content: a stable per-card seed and the reveal flag. */
class ToolChromeInfo(val seed: Int, val biRevealed: Boolean)

/**
 * The threshold cards' frame: the cards' shell; a tap reveals the second face of its media
 * ([ToolChromeInfo.biRevealed]) and another tap hides it again.
 */
@Composable
fun ToolChrome(content: @Composable (ToolChromeInfo) -> Unit) {
    val seed = remember { kotlin.random.Random.nextInt(0, 1000) }
    var revealed by remember { mutableStateOf(false) }
    Shell {
        Box(Modifier.fillMaxWidth().clickable { revealed = !revealed }) {
            content(ToolChromeInfo(seed, revealed))
        }
    }
}

/** Where the threshold cards send a tap: the book, bug dossier or check to show next. */
object ThresholdState {
    /** The slug of the book asked for last, until its screen takes it. */
    val summonedBook = MutableStateFlow<String?>(null)
    /** The id of the bug whose dossier is open. */
    val bugDossier = MutableStateFlow<String?>(null)
    /** The id of the three-Cs check whose detail is open. */
    val checkDetail = MutableStateFlow<String?>(null)
    /** The bug a bug card shows (the last one opened). */
    var bugFocus: String = ""

    fun summonBook(slug: String) { summonedBook.value = slug }

    fun openBugDossier(id: String) {
        bugFocus = id
        bugDossier.value = id
    }

    fun openCheckDetail(id: String) { checkDetail.value = id }
}

/** The quest rows' motion: the default spatial spring and the staggered entry of tool cards. */
object MotionSystem {
    val DefaultSpatialAnimation: AnimationSpec<Float> = spring(dampingRatio = 0.8f, stiffness = Spring.StiffnessMediumLow)
    val ToolCardStagger: AnimationSpec<Float> = tween(durationMillis = 320, easing = FastOutSlowInEasing)
}

/** Whether the quest is done (status "done" or "completed"). */
val SystemQuest.isDone: Boolean get() = isQuestDone(this)

/** The receiver form of [isQuestDone]. */
@JvmName("isQuestDoneOf")
fun SystemQuest.isQuestDone(): Boolean = isQuestDone(this)

/** A vertical gap of [height]. */
@Composable
fun gap(height: Dp) = gap(height.value)

/** Opens a meeting from its card: the meetings screen shows the meeting of that id. */
fun onMeetingOpen(id: String) { openedMeeting.value = id }

/** The id of the meeting opened last from a card. */
val openedMeeting = MutableStateFlow<String?>(null)

/** A short ripple behind a task's box while it is completed live; [seed] staggers its start. */
@Composable
fun ProtagonistBillow(active: Boolean, modifier: Modifier, seed: Long) {
    val ring = remember { Animatable(0f) }
    LaunchedEffect(active) {
        if (active) {
            delay(seed % 1000L)
            ring.snapTo(0f)
            ring.animateTo(1f, tween(600))
        }
    }
    val color = t.jade
    Canvas(modifier) {
        val p = ring.value
        if (p > 0f && p < 1f) drawCircle(color.copy(alpha = 0.4f * (1f - p)), radius = size.minDimension * (0.5f + p))
    }
}

/** The task board: an optional verb line, then one row per task (live when a verb names an action). */
@Composable
fun TaskBoard(items: List<JsonObject>, verb: String?) {
    Column {
        if (verb != null) Kicker(verb.uppercase(Locale.ROOT), color = t.line)
        items.forEachIndexed { i, item -> TaskRow(item, verb != null, i * 40) }
        if (items.isEmpty()) Body("No tasks", 1, t.line)
    }
}

/** One bug: its title, its status in [color] and its summary; a tap runs [onClick]. */
@Composable
fun BugPlate(call: JsonObject, open: Boolean, color: Color, localize: Boolean, onClick: () -> Unit) {
    val status = getJsonString(call, "status")
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(color))
            Spacer(Modifier.width(8.dp))
            Text(getJsonString(call, "title") ?: getJsonString(call, "id") ?: "Bug", color = t.ink,
                fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f))
            // Localized cards show the plain words; the others the status as sent.
            Text(if (localize || status == null) (if (open) "Open" else "Resolved") else status, color = color,
                style = Typo.label)
        }
        getJsonString(call, "summary")?.let { Body(it, 3, t.line) }
    }
}

/** The bugs ledger: one plate per bug of "items"; a tap opens that bug's dossier. */
@Composable
fun BugList(call: JsonObject, onOpen: (String) -> Unit) {
    val bugs = jsonObjectList(call, "items")
    Column {
        Kicker("BUGS · ${bugs.size}", color = t.line)
        bugs.forEach { bug ->
            val resolved = getJsonString(bug, "status") == "resolved"
            BugPlate(bug, !resolved, if (resolved) t.jade else t.vermilion, localize = true) {
                onOpen(getJsonString(bug, "id") ?: "")
            }
        }
    }
}

/** A three-Cs verdict: "No" or "Pass" in [color] and the reason; a tap runs [onClick] with a tick. */
@Composable
fun VerdictRow(call: JsonObject, no: Boolean, color: Color, context: Context, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable {
            HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap)
            onClick()
        }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (no) "NO" else "PASS", color = color, style = Typo.label, modifier = Modifier.width(48.dp))
        Text(getJsonString(call, "reason") ?: getJsonString(call, "summary") ?: getJsonString(call, "title") ?: "",
            color = t.ink, maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
    }
}

/** The three-Cs ledger: the caption, then one verdict per entry of "items"; a tap opens its detail. */
@Composable
fun GrantLog(call: JsonObject, caption: @Composable () -> Unit, onOpen: (String) -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    Column {
        caption()
        jsonObjectList(call, "items").forEach { entry ->
            val no = getJsonString(entry, "verdict") == "no"
            VerdictRow(entry, no, if (no) t.vermilion else t.jade, context) { onOpen(getJsonString(entry, "id") ?: "") }
        }
    }
}

/** A book's cover at [size]: the library's cover art, drawn smooth once [settled]. */
@Composable
fun LibraryCover(book: LibraryBook, size: Dp, seed: Int, settled: Boolean, modifier: Modifier = Modifier) {
    // The seed tilts the cover a little (-2..2 degrees), the same way for the same seed.
    app.reader.LibraryCoverArt(book, modifier.size(size).graphicsLayer { rotationZ = (seed.mod(5) - 2).toFloat() }, settled)
}

/**
 * A card's media ("url" image and "caption"; once revealed, the "caption_alt" second face) at
 * [width]; no media draws nothing. [seed] tilts it like its card.
 */
@Composable
fun ExpressiveMedia(media: JsonObject?, width: Dp, biRevealed: Boolean, seed: Int) {
    if (media == null) return
    Column(Modifier.width(width).graphicsLayer { rotationZ = (seed.mod(7) - 3) / 2f }) {
        getJsonString(media, "url")?.let { app.compose.util.chatImage(it, Modifier.fillMaxWidth(), getJsonString(media, "caption")) }
        val text = if (biRevealed) getJsonString(media, "caption_alt") ?: getJsonString(media, "caption") else getJsonString(media, "caption")
        text?.let { Caption(it) }
    }
}

/** The receiver form of the cards' surface (cardSkin(modifier, shape) of ToolCards.kt). */
@Composable
@JvmName("cardSkinOf")
fun Modifier.cardSkin(shape: Shape): Modifier = cardSkin(this, shape)
