/*
 * Shows a full-screen menu that opens as a growing circle from the menu button and lists the
 * groups in `sections` as rows of animated tiles. One animated value, `open`, drives the circular
 * reveal, the header fade and each tile's staggered entrance. Tapping a tile stores its screen in
 * `tapAt`. That starts a shared leave animation, and after a delay it calls `onScreenSelected` and
 * then `onDismiss`. Tapping the backdrop or the glyph button dismisses the menu directly.
 * `MenuGlyph` draws the button's icon, and its second overload takes raw arguments and a composer,
 * then runs the composable version.
 */
@file:JvmName("MenuOverlayKt")
package app.ui.components3

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.TextStyles
import global.tar.greatsage.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.navigation.Category as Screen
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Ordered groups of menu entries. The overlay draws them in this order, uses each group title as a
 * key into getPlanetColors() (falling back to white), and searches all apps here for the header
 * label. The tile stagger index runs through the whole list in this order.
 */
@JvmField internal val sections: List<MenuGroup> = listOf(
    MenuGroup("BODY", listOf(
        MenuApp(Screen.System, R.drawable.ic_sys, "System"),
        MenuApp(Screen.Atlas, R.drawable.ic_atlas, "Atlas"),
        MenuApp(Screen.Evolution, R.drawable.ic_evolution, "Evolution"),
        MenuApp(Screen.Wellbeing, R.drawable.ic_wellbeing, "Wellbeing"),
        MenuApp(Screen.Nutrition, R.drawable.ic_nutrition, "Nutrition"),
        MenuApp(Screen.Curse, R.drawable.ic_curse, "Curse"),
        MenuApp(Screen.Kugiri, R.drawable.ic_kugiri, "Kugiri"),
        MenuApp(Screen.Meetings, R.drawable.ic_meetings, "Meetings"),
    )),
    MenuGroup("MIND", listOf(
        MenuApp(Screen.Dictate, R.drawable.ic_dictate, "Dictate"),
        MenuApp(Screen.Library, R.drawable.ic_library, "Library"),
        MenuApp(Screen.Music, R.drawable.ic_music, "Music"),
        MenuApp(Screen.BibleStudy, R.drawable.ic_bible, "Bible"),
        MenuApp(Screen.Permissive, R.drawable.ic_permissive, "Permissive"),
        MenuApp(Screen.BlackBox, R.drawable.ic_blackbox, "Black Box"),
    )),
    MenuGroup("MONEY", listOf(
        MenuApp(Screen.Snowball, R.drawable.ic_snowball, "Snowball"),
        MenuApp(Screen.Mast, R.drawable.ic_mast, "Mast"),
        MenuApp(Screen.Revenue, R.drawable.ic_revenue, "Revenue"),
        MenuApp(Screen.Expenses, R.drawable.ic_expenses, "Expenses"),
        MenuApp(Screen.Tithes, R.drawable.ic_tithes, "Tithes"),
        MenuApp(Screen.GreySparrow, R.drawable.ic_greysparrow, "Grey Sparrow"),
        MenuApp(Screen.CoolStuff, R.drawable.ic_coolstuff, "Cool Stuff"),
    )),
    MenuGroup("SAGE", listOf(MenuApp(Screen.Engine, R.drawable.ic_engine, "Engine Room"))),
    MenuGroup("LIFE", listOf(
        MenuApp(Screen.Schedule, R.drawable.ic_schedule, "Schedule"),
        MenuApp(Screen.Tasks, R.drawable.ic_tasks, "Tasks"),
        MenuApp(Screen.Phone, R.drawable.ic_phone, "Phone"),
        MenuApp(Screen.Contacts, R.drawable.ic_contacts, "Contacts"),
        MenuApp(Screen.Gallery, R.drawable.ic_gallery, "Gallery"),
        MenuApp(Screen.Settings, R.drawable.ic_settings, "Settings"),
    )),
)

// Upward lift, in dp, of the middle tiles of each row
private val ARC_HEIGHT = 14f

/**
 * One menu entry: an orb with an icon and a label below it. Its scale, lift and alpha come from
 * the overlay's open progress, a live press spring, and the leave animation after some tile is
 * chosen.
 */
@Composable
private fun AppTile(
    app: MenuApp,
    index: Int,
    progress: Float,
    selected: Boolean,
    pressedScreen: Screen?,
    leaveProgress: Float,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Each later tile starts 0.035 of the progress range later. The delay is capped at 0.5, which
    // index 15 (0.525) and every later tile reach.
    val stagger = (0.035f * index).coerceAtMost(0.5f)
    // Remaps progress so every tile still reaches 1 when progress does. For example, index 4 has
    // stagger 0.14, so progress 0.57 gives (0.57 − 0.14) / 0.86 = 0.5, and any progress below 0.14
    // clamps to 0. The divisor is never below 0.5.
    val p = ((progress - stagger) / (1f - stagger)).coerceIn(0f, 1f)
    val eased = FastOutSlowInEasing.transform(p)
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    LaunchedEffect(pressed) {
        snapshotFlow { pressed }.first { !it }
    }
    // A bouncy spring (damping 0.5, stiffness 900) shrinks the tile to 0.88 while a finger is down
    // and springs it back on release.
    val tileScale by animateFloatAsState(
        if (pressed) 0.88f else 1f,
        spring(0.5f, 900f), label = "press")
    // `isPressed` is true when the overlay has recorded this tile as the chosen one. `pressed`
    // only reflects the live touch.
    val isPressed = pressedScreen == app.screen
    // Scale factor for the leave animation: the chosen tile grows toward 1.7 and every other tile
    // shrinks toward 0.7. At leaveProgress 0.5 that gives 1.35 and 0.85.
    val dim = if (isPressed) 0.7f * leaveProgress + 1f else 1f - 0.3f * leaveProgress
    // Once any tile is chosen, all others fade out with leaveProgress while the chosen one stays
    // opaque. With nothing chosen this is 1 for every tile.
    val fade = if (pressedScreen != null && !isPressed) 1f - leaveProgress else 1f
    // The result is used as an angle for sin() below, giving each tile a small vertical bob. The
    // phase offset differs per index so tiles do not move in step.
    val phase = loop(
        initialValue = 0f,
        6.283f,
        staggeredDuration(index, 5, 380, 3600),
        phaseOffset = index * 0.9f)
    Column(
        modifier
            .graphicsLayer {
                // Slides up from 22 px below as `eased` goes from 0 to 1, plus a ±1.1 px bob.
                translationY = (1f - eased) * 22f + sin(phase) * 1.1f
                // Grows from 62% to full size, multiplied by the press spring and the leave
                // factor. For example, eased 0.5 with no press and no leave gives 0.81.
                scaleX = (0.62f + 0.38f * eased) * tileScale * dim
                scaleY = (0.62f + 0.38f * eased) * tileScale * dim
                alpha = eased * fade
            }
            .clickable(interaction, indication = null, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
            // The fourth argument switches from 1 to 1.6 while the tile is touched or is the
            // chosen tile.
            PlanetOrbBody(
                color,
                selected,
                Modifier.fillMaxSize(), if (pressed || isPressed) 1.6f else 1f, index)
            Icon(
                painter = painterResource(app.icon),
                contentDescription = app.label,
                modifier = Modifier.size(20.dp),
                tint = Color.White)
        }
        Spacer(Modifier.height(6.dp))
        val atmF = AppFonts.display
        // Unselected labels are drawn at 72% white with medium weight. All labels carry a black
        // shadow 1 px down with a 6 px blur.
        Text(
            text = app.label,
            fontSize = 12.sp,
            color = (if (selected) Color.White else Color.White.copy(alpha = 0.72f)),
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            fontFamily = atmF,
            maxLines = 1,
            style = TextStyle(
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 1f),
                    blurRadius = 6f)))
    }
}

/**
 * Draws a ring with four diagonal arms. It grows from 20% scale and a −12° tilt to full size and
 * upright as progress goes from 0 to 1.
 */
@Composable
fun MenuGlyph(
    progress: Float,
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier) {
    Canvas(modifier.size(size)) {
        val p = progress.coerceIn(0f, 1f)
        val eased = FastOutSlowInEasing.transform(p)
        val glyphScale = 0.2f + 0.8f * eased
        val rotation = (1f - eased) * -12f
        // Opacity reaches full early: progress 0.1 gives 0.6, and anything from about 0.167 upward
        // gives 1.
        val alpha = minOf(1f, p * 6f)
        val tint = color.copy(alpha = alpha)
        val stroke = 2.1f
        val cx = this.size.width / 2f
        val cy = this.size.height / 2f
        // The radius is reduced by the full stroke width, which keeps the ring's stroke inside the
        // canvas. The stroke is 2.1 raw pixels, not dp.
        val half = this.size.width / 2f - stroke
        rotate(rotation, pivot = Offset(cx, cy)) {
            scale(glyphScale, glyphScale, pivot = Offset(cx, cy)) {
                drawCircle(tint, radius = half, center = Offset(cx, cy), style = Stroke(width = stroke))

                // Each arm runs from 35% to 80% of the radius, leaving a gap at the centre.
                val armStart = half * 0.35f
                val armLen = half * 0.45f
                for (i in 0..3) {
                    // The arms start at π/4 and step by π/2, giving lines at 45°, 135°, 225° and
                    // 315°.
                    val angle = 0.7854f + i * (PI.toFloat() / 2f)
                    val cosa = cos(angle)
                    val sina = sin(angle)
                    drawLine(
                        tint,
                        start = Offset(cx + cosa * armStart, cy + sina * armStart),
                        end = Offset(cx + cosa * (armStart + armLen), cy + sina * (armStart + armLen)),
                        strokeWidth = stroke)
                }
            }
        }
    }
}

/**
 * Stays composed while closing, and during that time `open` animates back to 0. A tap first plays
 * the leave animation, then navigates, then dismisses.
 */
@Composable
fun MenuOverlay(
    visible: Boolean,
    onScreenSelected: (Screen) -> Unit,
    onDismiss: () -> Unit,
    selectedScreen: Screen?,
    progressOverride: Float? = null,
    scrollState: ScrollState? = null,
) {
    // Opening uses a spring (damping 0.86, stiffness 260); closing uses a 220 ms accelerating
    // tween. Both move the single progress value used throughout.
    val open = animateFloatAsState(
        if (visible) 1f else 0f,
        if (visible) spring(0.86f, 260f)
        else tween(220, easing = FastOutLinearInEasing), label = "menuOpen").value
    // Nothing is drawn once the close animation has effectively finished. While opening, `visible`
    // is already true, so composition continues from progress 0.
    if (open <= 0.001f && !visible) return

    // Holds the screen of the tapped tile. A non-null value starts the leave animation and the
    // delayed navigation below.
    val tapAt = remember { mutableStateOf<Screen?>(null) }
    // Clears any chosen tile when the overlay is hidden, so reopening starts with no tile chosen.
    LaunchedEffect(visible) { if (!visible) tapAt.value = null }
    val leaveProgress by animateFloatAsState(
        if (tapAt.value != null) 1f else 0f, tween(230, easing = FastOutSlowInEasing), label = "leave")
    // Keyed on the chosen screen. Tapping another tile within the 310 ms restarts this with the
    // new screen and cancels the earlier wait. The final reset to null restarts it once more, and
    // that run does nothing.
    LaunchedEffect(tapAt.value) {
        val chosen = tapAt.value
        if (chosen != null) {
            // Waits past the 230 ms leave animation before switching screens, then gives 70 ms
            // before closing the overlay.
            delay(310L)
            onScreenSelected(chosen)
            delay(70L)
            onDismiss()
            tapAt.value = null
        }
    }

    val density = LocalDensity.current
    val config = LocalConfiguration.current
    // Screen size in pixels, used only for the fallback reveal origin.
    val screenWpx = with(density) { config.screenWidthDp.dp.toPx() }
    val screenHpx = with(density) { config.screenHeightDp.dp.toPx() }
    // The overlay's position in the root, updated on every layout. It is subtracted from
    // ProgressHive.origin to put that point into overlay-local coordinates.
    val stardustAt = remember { mutableStateOf(Offset.Zero) }
    val currentS = ProgressHive.origin.value
    val sourceOrigin = currentS?.let {
        it - stardustAt.value
    } ?: Offset(screenWpx - with(density) { 64.dp.toPx() }, screenHpx - with(density) { 40.dp.toPx() })
    // The distance from the origin to the top-left corner, plus 5%, is used as the full reveal
    // radius. For example, origin (1000, 2000) gives about 2236 × 1.05 ≈ 2348 px.
    val maxReach = hypot(sourceOrigin.x.toDouble(), sourceOrigin.y.toDouble()).toFloat() * 1.05f

    // Circular reveal that grows from the menu button as the overlay opens
    val revealShape = remember(open, sourceOrigin) {
        // Rebuilt whenever `open` changes, so the clipping circle's radius follows the animation
        // frame by frame.
        GenericShape { _, _ ->
            addOval(Rect(center = sourceOrigin, radius = maxReach * open))
        }
    }

    // The backdrop and all content are clipped to the reveal circle. A tap anywhere not handled by
    // a tile or the button dismisses the overlay.
    Box(
        Modifier.fillMaxSize()
            .onGloballyPositioned { stardustAt.value = it.positionInRoot() }
            .graphicsLayer {
                clip = true
                shape = revealShape
            }
            .background(Color.Black.copy(alpha = 0.84f), RectangleShape)
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.TopStart) {
        val groupScroll = rememberScrollState()
        // Receives the list's scroll offset and the leave progress.
        SpaceBackdrop(groupScroll.value, leaveProgress)

        Column(
            Modifier.fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .verticalScroll(groupScroll)
                .padding(horizontal = 20.dp)
                .padding(top = 28.dp, bottom = 120.dp)) {
            Text(
                text = "WHERE TO",
                modifier = Modifier.graphicsLayer { alpha = open },
                color = Color.White.copy(alpha = 0.55f),
                letterSpacing = 0.3.sp,
                style = TextStyles.label)

            Spacer(Modifier.height(4.dp))
            val title = if (selectedScreen != null) {
                // Uses the menu's own label for the current screen when one exists, otherwise the
                // screen's `title`.
                val label = sections.flatMap { s -> s.apps }
                    .firstOrNull { it.screen == selectedScreen }?.label ?: selectedScreen.title
                "You are in $label"
            } else {
                "Sage"
            }

            Text(
                text = title,
                fontFamily = AppFonts.display,
                fontWeight = FontWeight.SemiBold,
                fontSize = 26.sp,
                letterSpacing = (-0.02).sp,
                color = Color.White,
                modifier = Modifier.graphicsLayer {
                    translationY = (1f - open) * 14f
                    alpha = open
                })

            // A running tile counter shared across all groups, so the entrance stagger continues
            // from one section into the next.
            var index = 0
            sections.forEach { group ->
                val planetColor = getPlanetColors()[group.title] ?: Color.White

                Spacer(Modifier.height(30.dp))
                Row(
                    Modifier.graphicsLayer {
                        translationY = 14f * (1f - open)
                        alpha = open
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Section marker: a faint filled dot at 21% alpha with a full-colour ring.
                    Canvas(Modifier.size(10.dp)) {
                        drawCircle(planetColor.copy(alpha = 0.21f))
                        drawCircle(planetColor, style = Stroke(width = 1.6.dp.toPx()))
                    }

                    Spacer(Modifier.width(9.dp))
                    Text(
                        text = group.title,
                        color = Color.White.copy(alpha = 0.82f),
                        letterSpacing = 0.28.sp,
                        style = TextStyles.label)
                    Spacer(Modifier.width(8.dp))

                    // Shows how many entries the group has.
                    Text(
                        text = group.apps.size.toString(),
                        color = planetColor.copy(alpha = 0.9f),
                        style = TextStyles.label)
                }
                Spacer(Modifier.height(8.dp))
                // Splits each group into rows of at most four. For example, BODY's 8 entries make
                // two full rows and MONEY's 7 make rows of 4 and 3.
                group.apps.chunked(4).forEach { row ->
                    Row(
                        Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        row.forEachIndexed { i, app ->
                            val normalized = (i + 0.5f) / 4
                            val t = normalized * 2 - 1
                            val yLift = -(1 - t * t) * ARC_HEIGHT
                            // `index++` runs during composition, giving each tile its position in
                            // the stagger order. A tap only records the choice; the effect above
                            // performs the navigation.
                            AppTile(
                                app = app,
                                index = index++,
                                progress = open,
                                selected = app.screen == selectedScreen,
                                pressedScreen = tapAt.value,
                                leaveProgress = leaveProgress,
                                color = planetColor,
                                modifier = Modifier.weight(1f)
                                    .offset(y = yLift.dp)
                                    .padding(top = 16.dp),
                                onClick = { tapAt.value = app.screen })
                        }

                        // Adds one weighted spacer per empty column, so tiles in short rows keep
                        // the same width as tiles in full rows.
                        var ph = 0
                        while (ph < 4 - row.size) {
                            Spacer(Modifier.weight(1f))
                            ph++
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                }
            }
        }

        // Half of the 44 dp button, used to centre the button on the reveal origin.
        val halfGlyph = with(density) { 22.dp.toPx() }

        // The close button sits exactly at the circle's origin, so the reveal appears to grow out
        // of it.
        Box(
            Modifier
                .offset {
                    IntOffset(
                        (sourceOrigin.x - halfGlyph).roundToInt(),
                        (sourceOrigin.y - halfGlyph).roundToInt())
                }
                .size(44.dp)
                .clip(RoundedCornerShape(14.dp))
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = { onDismiss() }),
            contentAlignment = Alignment.Center) {

            MenuGlyph(progress = open, size = 20.dp, color = Color.White)
        }
    }
}

/**
 * [MenuGlyph] in the compiled form the Java restart lambdas call (progress, size in dp, changed
 * flags, default mask, raw colour, composer, modifier).
 */
fun MenuGlyph(progress: Float, size: Float, changed: Int, defaults: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) {
    // The size is read as dp and the colour is rebuilt from its raw Long bits. The `changed` and
    // `defaults` arguments are not used; the lambda is run with the given composer and a changed
    // value of 0.
    val content: @Composable () -> Unit = { MenuGlyph(progress, size.dp, Color(color.toULong()), modifier) }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}
