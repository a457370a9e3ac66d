@file:Suppress("unused")

package app.math

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable

/**
 * Small shared helpers of the UI and the pixel scenes: value packing, range clamps, progression
 * builders, colour blending and noise, the scene arithmetic and the weights of a few text roles.
 */
object UiUtilsKt {

    // ---- packing two floats into one long (Size / Offset layout: first value in the high bits) ----

    @JvmStatic
    fun packFloatsRaw(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun packFloats(first: Float, second: Float): Long = packFloatsRaw(first, second)

    // ---- clamps (kotlin.ranges) ----

    @JvmStatic fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceInDouble(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
    @JvmStatic fun coerceInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceDouble(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
    @JvmStatic fun clamp01(value: Double): Double = value.coerceIn(0.0, 1.0)

    @JvmStatic fun atLeast(value: Long, min: Long): Long = value.coerceAtLeast(min)
    @JvmStatic fun atLeast(value: Double, min: Double): Double = value.coerceAtLeast(min)
    @JvmStatic fun atLeast(value: Float, min: Float): Float = value.coerceAtLeast(min)
    @JvmStatic fun atMost(value: Double, max: Double): Double = value.coerceAtMost(max)
    @JvmStatic fun atMost(value: Float, max: Float): Float = value.coerceAtMost(max)
    @JvmStatic fun coerceAtLeast(value: Long, min: Long): Long = value.coerceAtLeast(min)
    @JvmStatic fun coerceAtLeast(value: Float, min: Float): Float = value.coerceAtLeast(min)
    @JvmStatic fun coerceAtLeastFloat(value: Float, min: Float): Float = value.coerceAtLeast(min)
    @JvmStatic fun coerceAtMost(value: Float, max: Float): Float = value.coerceAtMost(max)

    @JvmStatic fun maxFloat(a: Float, b: Float): Float = Math.max(a, b)
    @JvmStatic fun minFloat(a: Float, b: Float): Float = Math.min(a, b)
    @JvmStatic fun maxDouble(a: Double, b: Double): Double = Math.max(a, b)
    @JvmStatic fun minDouble(a: Double, b: Double): Double = Math.min(a, b)
    @JvmStatic fun maxInt(a: Int, b: Int): Int = Math.max(a, b)
    @JvmStatic fun maxLong(a: Long, b: Long): Long = Math.max(a, b)
    @JvmStatic fun <T : Comparable<T>> maxComparable(a: T, b: T): T = maxOf(a, b)
    @JvmStatic fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a >= b) a else b

    /** Rounds to the nearest int (kotlin.math.roundToInt). */
    @JvmStatic fun round(value: Double): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()

    // ---- ranges and progressions ----

    @JvmStatic fun rangeUntil(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun range(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun closedRange(start: Int, end: Int): IntRange = start..end
    @JvmStatic fun step(progression: IntProgression, step: Int): IntProgression = progression step step
    @JvmStatic fun stepBy(progression: IntProgression, step: Int): IntProgression = progression step step
    @JvmStatic fun withStep(progression: IntProgression, step: Int): IntProgression = progression step step
    @JvmStatic fun progressionWithStep(progression: IntProgression, step: Int): IntProgression = progression step step

    // ---- pixel-scene colour and noise ----

    private val ditherMatrix = intArrayOf(0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5)

    /** Integer hash mapped to [0, 1). */
    private fun hashToUnit(input: Int): Double {
        var value = (input xor -0x61c88647) * -2048144789
        value = (value xor (value ushr 13)) * -1028477387
        return ((value xor (value ushr 16)).toLong() and 0xffffffffL) / 4.294967296E9
    }

    /** The same (x, y) always gives the same value in [0, 1). */
    @JvmStatic fun gridNoise(x: Int, y: Int): Double = hashToUnit((x * 73856093) xor (y * 19349663))

    /** Ordered 4x4 dithering threshold test: strength 0 never passes, strength 1 always does. */
    @JvmStatic
    fun passesDither(strength: Double, x: Int, y: Int): Boolean =
        strength > (ditherMatrix[(x and 3) or ((y and 3) shl 2)] + 0.5) / 16.0

    /** Blends the low 24 bits of [a] toward [b] by [t] (clamped to 0..1), channels truncated. */
    @JvmStatic
    fun blendColor(t: Double, a: Int, b: Int): Int {
        val k = t.coerceIn(0.0, 1.0)
        fun ch(shift: Int): Int {
            val from = ((a shr shift) and 255).toDouble()
            val to = ((b shr shift) and 255).toDouble()
            return (from + (to - from) * k).toInt()
        }
        return (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
    }

    // ---- scene arithmetic ----

    /** sin(angle + phase) * amplitude + offset. */
    @JvmStatic
    fun sinShiftedLinear(angle: Double, phase: Double, amplitude: Double, offset: Double): Double =
        sin(angle + phase) * amplitude + offset

    /** sin(angle + phase) * amplitude + offset. */
    @JvmStatic
    fun wave(angle: Double, phase: Double, amplitude: Double, offset: Double): Double = sin(angle + phase) * amplitude + offset

    /** sin(angle + phase) * amplitude. */
    @JvmStatic fun waveOffset(angle: Double, phase: Double, amplitude: Double): Double = sin(angle + phase) * amplitude

    /** (noise(x, y) * amplitude + offset) * scale. */
    @JvmStatic
    fun scaledNoise(amplitude: Double, offset: Double, scale: Double, x: Int, y: Int): Double =
        (gridNoise(x, y) * amplitude + offset) * scale

    /** round(value * factor) + offset. */
    @JvmStatic fun scaledOffset(value: Double, factor: Double, offset: Int): Int = (floor(value * factor + 0.5)).toInt() + offset

    /** round(value * factor) + offset. */
    @JvmStatic fun scaledIndexOffset(value: Double, factor: Double, offset: Int): Int = (floor(value * factor + 0.5)).toInt() + offset

    /** base - round(value * factor): a span measured up from [base]. */
    @JvmStatic fun scaledInset(value: Double, factor: Double, base: Int): Int = base - (floor(value * factor + 0.5)).toInt()

    /** round(sin(angle) * amplitude) + row. */
    @JvmStatic fun bobbedRow(angle: Double, amplitude: Double, row: Int): Int = (floor(sin(angle) * amplitude + 0.5)).toInt() + row

    /** (value * factor + offset) % period (the sign follows the left operand). */
    @JvmStatic
    fun cyclePhase(value: Double, factor: Double, offset: Double, period: Double): Double = (value * factor + offset) % period

    /** (value * factor + offset) % period. */
    @JvmStatic
    fun risingOffset(value: Double, factor: Double, offset: Double, period: Double): Double = (value * factor + offset) % period

    /** (base - value * factor) * scale. */
    @JvmStatic
    fun pulseAlpha(value: Double, factor: Double, base: Double, scale: Double): Double = (base - value * factor) * scale

    /** (base - step / length) * level: fades out along a run of [length] steps. */
    @JvmStatic
    fun fadeFactor(step: Double, length: Double, base: Int, level: Double): Double = (base - step / length) * level

    /** rise * reach * scale * wave + offset. */
    @JvmStatic
    fun curveOffset(rise: Double, reach: Double, scale: Double, wave: Double, offset: Double): Double =
        rise * reach * scale * wave + offset

    /** (row * stride + column) % period: a repeating pattern cell. */
    @JvmStatic fun patternIndex(row: Int, stride: Int, column: Int, period: Int): Int = (row * stride + column) % period

    /** (row % period) * shift + x: brick rows shifted every other row. */
    @JvmStatic fun gridOffset(row: Int, period: Int, shift: Int, x: Int): Int = (row % period) * shift + x

    // ---- text roles ----

    @JvmStatic fun bodyWeight(): FontWeight = FontWeight.Normal
    @JvmStatic fun labelWeight(): FontWeight = FontWeight.Medium
    @JvmStatic fun buttonWeight(): FontWeight = FontWeight.SemiBold
    @JvmStatic fun outcomeWeight(): FontWeight = FontWeight.SemiBold
    @JvmStatic fun getPrimaryColor(): FontWeight = FontWeight.SemiBold
    @JvmStatic fun getSecondaryColor(): FontWeight = FontWeight.Medium
    @JvmStatic fun getHighlightColor(): FontWeight = FontWeight.Bold

    @JvmStatic fun getChecklistIcon(): ImageVector = Icons.Filled.Checklist

    /** A hairline border of [widthDp] in [color]. */
    @JvmStatic fun createScaledBrush(color: Long, widthDp: Int): BorderStroke = BorderStroke(widthDp.dp, SolidColor(Color(color.toULong())))

    /** The quest's stat as the category tag shows it. */
    @JvmStatic fun toStatCategory(stat: String): String = stat.uppercase(Locale.ROOT)

    /**
     * A packed Size as wide as the draw scope less [inset] and [height] high (the gauge's arc box,
     * square when [height] is the same inset width; OverlayUtilsKt.arcSize under the gauge's name).
     */
    @JvmStatic
    fun packOffset(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope, inset: Float, height: Float): Long =
        packFloatsRaw(drawScope.size.width - inset, height)

    /**
     * The revenue overview section (the Icarus island's overview): each plain value of the overview as
     * a label and value row; nested objects (the trading and debts cards) are shown by their own
     * cards. Nothing while there is none.
     */
    @Composable
    @JvmStatic
    fun OverviewSection(overview: JsonObject?) {
        if (overview == null) return
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            overview.forEach { (key, value) ->
                if (value is JsonPrimitive) {
                    Row(Modifier.fillMaxWidth()) {
                        Text(key.replace('_', ' '), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                        Text(value.content, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }

    /**
     * A quest action as a pill button, used by the quest layer's "Got it", the quest detail's action,
     * the workout's −1 and Done: the action's icon and label, filled when it is the primary action and
     * outlined otherwise, in the error colour when [penalty] is set; a tap runs the action.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun QuestActionPill(action: app.animation.QuestAction, penalty: Boolean, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
        @Suppress("UNCHECKED_CAST")
        val onClick = action.onClick as () -> Unit
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        val tint = if (penalty) colors.error else colors.primary
        val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
            androidx.compose.material3.Icon(action.icon, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp))
            androidx.compose.material3.Text(action.label, modifier = androidx.compose.ui.Modifier.padding(start = 6.dp))
        }
        if (action.primary) {
            androidx.compose.material3.Button(onClick = onClick, modifier = modifier,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = tint), content = content)
        } else {
            androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = modifier,
                colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = tint), content = content)
        }
    }

    /**
     * The head of a quest card in the System's layers (used by the system screen's message layer SystemQuestLayer,
     * which hands it the quest the message concerns as a one-quest list, or leaves the list out when there is none;
     * the same seven places as QuestLayerContent's JudgingState): each quest's own icon (QuestIcons.QuestIcon) on a
     * round badge, in the positive colour once [completed]; while [judging], a spinning ring on the badges and the
     * two [labels] (what is being judged, and how); once [completed], the [rewardXp] earned. [interactive] (the layer
     * takes taps) changes nothing here. Compiled order: judging, completed, rewardXp, modifier, quests, interactive,
     * labels, composer, flags, defaults.
     */
    @Composable
    @JvmStatic
    fun QuestSummary(
        judging: Boolean,
        completed: Boolean,
        rewardXp: Int?,
        modifier: Modifier = Modifier,
        quests: List<global.tar.greatsage.data.SystemQuest> = emptyList(),
        interactive: Boolean,
        labels: kotlin.Pair<String, String> = kotlin.Pair("Judging your proof", "Reading every word and image"),
    ) {
        val scheme = app.theme.ThemeColors.activeScheme
        val tint = if (completed) scheme.positive else scheme.textPrimary
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            if (quests.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (quest in quests) {
                        androidx.compose.foundation.layout.Box(
                            Modifier.size(56.dp).background(Color(tint.toULong()).copy(alpha = 0.12f), androidx.compose.foundation.shape.CircleShape),
                            contentAlignment = androidx.compose.ui.Alignment.Center,
                        ) {
                            app.animation.QuestIcons.QuestIcon(quest, 28f, tint, Modifier, androidx.compose.runtime.currentComposer, 0)
                            if (judging) {
                                androidx.compose.material3.CircularProgressIndicator(Modifier.matchParentSize(), color = Color(tint.toULong()), strokeWidth = 2.dp)
                            }
                        }
                    }
                }
            }
            if (judging) {
                Text(labels.first, color = Color(scheme.textPrimary.toULong()), style = MaterialTheme.typography.titleSmall)
                Text(labels.second, color = Color(scheme.textMuted.toULong()), style = MaterialTheme.typography.bodySmall)
            }
            if (completed && rewardXp != null) {
                Text("+$rewardXp XP", color = Color(scheme.positive.toULong()), style = MaterialTheme.typography.titleSmall)
            }
        }
    }

    /**
     * The head of the quest layer's card while its proof is judged (used by QuestLayerContent, SystemScreen.kt:876):
     * the quest's [icon] on a round badge, in the positive colour once [completed]; while [judging], a spinning ring on
     * the badge and the two [labels] its verify method is judged with; once [completed], the [rewardXp] earned.
     * [interactive] (the refusal is up) changes nothing here.
     */
    @Composable
    @JvmStatic
    fun JudgingState(
        judging: Boolean,
        completed: Boolean,
        rewardXp: Int?,
        modifier: Modifier = Modifier,
        icon: ImageVector,
        interactive: Boolean,
        labels: kotlin.Pair<String, String>,
    ) {
        val scheme = app.theme.ThemeColors.activeScheme
        val tint = if (completed) scheme.positive else scheme.textPrimary
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.foundation.layout.Box(
                Modifier.size(56.dp).background(Color(tint.toULong()).copy(alpha = 0.12f), androidx.compose.foundation.shape.CircleShape),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color(tint.toULong()))
                if (judging) {
                    androidx.compose.material3.CircularProgressIndicator(Modifier.matchParentSize(), color = Color(tint.toULong()), strokeWidth = 2.dp)
                }
            }
            if (judging) {
                Text(labels.first, color = Color(scheme.textPrimary.toULong()), style = MaterialTheme.typography.titleSmall)
                Text(labels.second, color = Color(scheme.textMuted.toULong()), style = MaterialTheme.typography.bodySmall)
            }
            if (completed && rewardXp != null) {
                Text("+$rewardXp XP", color = Color(scheme.positive.toULong()), style = MaterialTheme.typography.titleSmall)
            }
        }
    }

    /**
     * The quest detail's seal (used by QuestDetailModalBody, SystemScreen.kt:1838): the quest's [icon] in a ring
     * [size] dp wide, the ring filled to [difficulty] of 10, in the danger colour for a penalty quest and the
     * success colour once [completed]. Its compiled restart (TallyBarContent, where the name is AnimatedIndicator)
     * keeps [size] as a float: a Dp.
     */
    @Composable
    @JvmStatic
    fun StatSeal(icon: ImageVector, difficulty: Int, size: Float, penalty: Boolean, completed: Boolean) {
        val scheme = app.theme.ThemeColors.activeScheme
        val tint = Color((if (completed) scheme.success else if (penalty) scheme.danger else scheme.accent).toULong())
        androidx.compose.foundation.layout.Box(Modifier.size(size.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
            androidx.compose.foundation.Canvas(Modifier.matchParentSize()) {
                val stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = 3.dp.toPx())
                drawCircle(tint.copy(alpha = 0.2f), style = stroke)
                drawArc(tint, -90f, 360f * difficulty.coerceIn(0, 10) / 10f, false, style = stroke)
            }
            androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size((size / 2).dp), tint = tint)
        }
    }

    /**
     * The quest detail's difficulty bar (used by QuestDetailModalBody): ten segments, [difficulty] of them lit, in
     * the danger colour for a penalty quest. Compiled order: difficulty, flags, composer, modifier, penalty.
     */
    @JvmStatic
    fun DifficultyBar(difficulty: Int, changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier?, penalty: Boolean) {
        compat.compose.ComposableCalls.invoke(difficultyBarBody, difficulty, modifier ?: Modifier, penalty, composer, changed and 1)
    }

    private val difficultyBarBody: @Composable (Int, Modifier, Boolean) -> Unit = { difficulty, modifier, penalty ->
        val scheme = app.theme.ThemeColors.activeScheme
        val lit = Color((if (penalty) scheme.danger else scheme.accent).toULong())
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            for (i in 1..10) {
                androidx.compose.foundation.layout.Box(
                    Modifier.weight(1f).height(4.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(2.dp))
                        .background(if (i <= difficulty) lit else lit.copy(alpha = 0.15f)),
                )
            }
        }
    }

    /**
     * The quest detail's chip (used by QuestDetailModalBody and its restart, SwitchComposableLambda kind 6): the
     * [icon] and [label] on a rounded chip, in [color] (a raw Color value; 0, none given, is the muted text
     * colour).
     */
    @Composable
    @JvmStatic
    fun QuestChip(label: String, icon: ImageVector, color: Long) {
        val tint = Color((if (color == 0L) app.theme.ThemeColors.activeScheme.textMuted else color).toULong())
        Row(
            Modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(50)).background(tint.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = tint)
            Text(label, color = tint, style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * The quest detail's close control (used by QuestDetailModalBody and its restart,
     * ParameterizedComposableLambda kind 1): a close mark that runs [onClose]. Compiled order: flags, composer,
     * onClose, modifier.
     */
    @JvmStatic
    fun QuestClose(changed: Int, composer: androidx.compose.runtime.Composer, onClose: Function0<*>, modifier: Modifier?) {
        compat.compose.ComposableCalls.invoke(questCloseBody, onClose, modifier ?: Modifier, composer, changed and 1)
    }

    private val questCloseBody: @Composable (Function0<*>, Modifier) -> Unit = { onClose, modifier ->
        androidx.compose.material3.IconButton(onClick = { onClose.invoke() }, modifier = modifier) {
            androidx.compose.material3.Icon(
                Icons.Filled.Close, contentDescription = "Close",
                tint = Color(app.theme.ThemeColors.activeScheme.textMuted.toULong()),
            )
        }
    }

    /**
     * The revenue screen (used by its compiled content and restart: RevenueSceneContent is its scene
     * host's content, RevenueBoardContent the board inside it, RevenueBoardUpdater feeds the board to
     * its scene, the restart hands it the revenue view model). It keeps the board's scroll, the
     * product opened from the yards, the manifest's page, and hands them with the board and the state
     * to the content over the revenue scene.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun RevenueScreen(viewModel: app.dashboard.SageViewModel) {
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.uiState as kotlinx.coroutines.flow.StateFlow<app.dashboard.RevenueUiState>
        val state = flow.collectAsState()
        val board = state.value.board
        val scroll = androidx.compose.foundation.rememberScrollState()
        val insets = app.layout.ScreenPadding(app.sheet.LocalSheetPadding.current)
        val selected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<global.tar.greatsage.data.IcarusProductRevenue?>(null) }
        val page = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val scene = androidx.compose.runtime.remember { app.scene2.SceneRenderer2() }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(board, block = app.ui.screens3.RevenueBoardUpdater(board, scene, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // The manifest lists the board's recent charges a page at a time; the pager shows the pages.
        val ships = board?.recent.orEmpty()
        val pages = (ships.size + MANIFEST_PAGE - 1) / MANIFEST_PAGE
        val shown = ships.drop(page.intValue.coerceIn(0, maxOf(pages - 1, 0)) * MANIFEST_PAGE).take(MANIFEST_PAGE)
        // The opened product's sheet is drawn in the product's colour.
        val accent = selected.value?.let { app.ui.screens3.productColor(it.product).value.toLong() } ?: 0L
        app.chart.forms.SceneHost.show(scene) {
            app.ui.screens3.RevenueSceneContent(scroll, board, insets, ships, shown, pages, selected, page, state, accent)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** Charges on one page of the revenue screen's manifest. */
    private const val MANIFEST_PAGE = 10

    /**
     * A product's sheet (used by its restart, SwitchComposableLambda kind 3, and its caller
     * RevenueSceneContent, which shows it over the revenue board while a product of the yards is open,
     * in [color] (a raw Color value), and closes it through [onDismiss]): a dialog hosting its
     * body, ComposeSlot's revenue kind (1), which draws its own panel.
     */
    @Composable
    @JvmStatic
    fun ProductSheet(product: global.tar.greatsage.data.IcarusProductRevenue, color: Long, onDismiss: () -> Unit) {
        val body = androidx.compose.runtime.remember(product, color, onDismiss) { app.ui.screens3.ComposeSlot(1, color, product, onDismiss) }
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            body.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * A gauge tile (used by ComposableCall kind 11, its restart): the [title] small above the [value],
     * then the tile's own [content] (the compiled composable lambda the restart hands on), on a tonal
     * card.
     */
    @JvmStatic
    @Composable
    fun GaugeTile(title: String, value: String, modifier: Modifier, content: (androidx.compose.runtime.Composer, Int) -> Any?) {
        androidx.compose.material3.Card(modifier = modifier) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(title, style = MaterialTheme.typography.labelSmall)
                Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * A figure (used by its restart in DispatchComposable): the [label] large in [color] (a raw Color
     * value) and the [hint] under it. Compiled order: flags, colour, composer, label, hint.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Figure(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, label: String, hint: String) {
        compat.compose.ComposableCalls.invoke(figureBody, color, label, hint, composer, changed)
    }

    private val figureBody: @Composable (Long, String, String) -> Unit = { color, label, hint ->
        Column {
            Text(label, color = Color(color.toULong()), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
            Text(hint, style = MaterialTheme.typography.labelSmall)
        }
    }
    /**
     * The update step of the sunset's leaf loop (SunsetRenderer): the leaf's mirrored pixel, [offset] right of [x]
     * at row [y], then the next stripe ([stripe] + [step]).
     */
    @JvmStatic
    fun stepLeafPixel(x: Int, offset: Int, canvas: app.code.ui.PixelCanvas, y: Int, color: Int, stripe: Int, step: Int): Int {
        canvas.setPixel(x + offset, y, color)
        return stripe + step
    }

    /**
     * The update step of the submarine's porthole loop (SunsetRenderer): the porthole's glint, [dy] rows above
     * [y] at column [x], then the next porthole ([index] + [step]).
     */
    @JvmStatic
    fun stepHighlightPixel(y: Int, dy: Int, canvas: app.code.ui.PixelCanvas, x: Int, color: Int, index: Int, step: Int): Int {
        canvas.setPixel(x, y - dy, color)
        return index + step
    }
    /**
     * A size picked by position in a fixed layout table (SkyPainter's bushes): [base] plus [step] for every
     * position past the last multiple of [period], e.g. (k, 3, 2, 9) gives 9, 12, 9, 12 ...
     */
    @JvmStatic fun indexedSize(index: Int, step: Int, period: Int, base: Int): Int = base + (index % period) * step

    /**
     * The revenue manifest's pager (used by RevenueBoardContent and the restart ContentRecomposeLambda's second
     * variant, and the contents of its two buttons): the previous chevron (PrevIconLambda, lit while there is an
     * earlier page) and the next chevron (PagerNavLambda kind 0, lit while there is a later one), side by side; a
     * press hands the neighbouring page's index to [onPage], within 0 until [pages]. Compiled order: current,
     * pages, onPage, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChargePager(current: Int, pages: Int, onPage: Function1<Any?, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                androidx.compose.material3.IconButton(onClick = { if (current > 0) onPage.invoke(current - 1) }) {
                    app.ui.screens3.PrevIconLambda(current).invoke(androidx.compose.runtime.currentComposer, 0)
                }
                androidx.compose.material3.IconButton(onClick = { if (current < pages - 1) onPage.invoke(current + 1) }) {
                    app.ui.screens3.PagerNavLambda(current, pages, 0).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
