@file:Suppress("unused")

package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.automirrored.filled.DirectionsRun
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.ui.screens3.CapSheetContent
import app.ui.screens3.TimeoutWatcher
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height

/**
 * Helpers of the thinking orbs: mapping unit-square wave coordinates onto the canvas, and the
 * minute labels beside them.
 */
object ThinkingOrbsKt {

    /** The accent the reader's radar chart outlines and fills with (DrawLambda kind 1): the active scheme's accent. */
    @JvmStatic
    val accentColor: Long
        get() = app.theme.ThemeColors.activeScheme.accent

    private fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    private fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    /** x in -1..1 (times [scale]) mapped across the canvas [size], centred, keeping the aspect. */
    @JvmStatic
    fun scaledX(scale: Float, x: Float, size: Long): Float =
        width(size) / 2f + x * scale * minOf(width(size), height(size)) / 2f

    /** y in -1..1 (times [scale]) mapped down the canvas [size], centred, keeping the aspect. */
    @JvmStatic
    fun scaledY(scale: Float, y: Float, size: Long): Float =
        height(size) / 2f + y * scale * minOf(width(size), height(size)) / 2f

    /** An hour of the day (0-23) on the twelve-hour clock: "12 AM", "9 AM", "12 PM", "3 PM". */
    @JvmStatic
    fun formatTwelveHour(hour: Int): String {
        val h = ((hour % 24) + 24) % 24
        val shown = if (h % 12 == 0) 12 else h % 12
        return "$shown ${if (h < 12) "AM" else "PM"}"
    }

    /** Minutes as "1h 20m", "2h" or "45m". */
    @JvmStatic
    fun formatMinutes(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        return when {
            h > 0 && m > 0 -> "${h}h ${m}m"
            h > 0 -> "${h}h"
            else -> "${m}m"
        }
    }

    /**
     * The thinking orb (ThinkingOrb) in its compiled Java form: the Java state enum OrbState picks
     * the orb of the same name (its three extra modes draw WORKING), [sizeDp] is the Dp value and
     * [tint] a boxed Color or null; the defaults mask leaves modifier, speed and description to the
     * orb's own defaults.
     */
    @Composable
    @JvmStatic
    fun thinkingOrb(
        state: app.ui.components3.OrbState,
        modifier: Modifier? = null,
        sizeDp: Float,
        dark: Boolean,
        speed: Float = 1f,
        tint: Any?,
        contentDescription: String? = null,
    ) {
        val orbState = global.tar.greatsage.ui.components.ThinkingOrbState.entries
            .firstOrNull { it.name == state.name } ?: global.tar.greatsage.ui.components.ThinkingOrbState.WORKING
        global.tar.greatsage.ui.components.ThinkingOrb(
            orbState,
            modifier ?: Modifier,
            androidx.compose.ui.unit.Dp(sizeDp),
            dark,
            speed,
            // The compiled callers box the tint as Color2 (or pass androidx's Color).
            (tint as? compose.canvas.Color2)?.let { androidx.compose.ui.graphics.Color(it.value.toULong()) }
                ?: tint as androidx.compose.ui.graphics.Color?,
            contentDescription,
        )
    }

    /**
     * The orb of a tool step (WallpaperTunerUpdate's restart, the voice page's tool trace): the thinking orb of
     * [state] at [sizeDp] dp, tinted [tint] (a boxed Color or null), turning at [speed], with [tool] as its
     * description; light or dark as the theme is. Used by its restart.
     */
    @Composable
    @JvmStatic
    fun toolAwareOrb(state: app.ui.components3.OrbState, tool: String, modifier: Modifier, sizeDp: Float, tint: Any?, speed: Float) {
        val orbState = global.tar.greatsage.ui.components.ThinkingOrbState.entries
            .firstOrNull { it.name == state.name } ?: global.tar.greatsage.ui.components.ThinkingOrbState.WORKING
        global.tar.greatsage.ui.components.ThinkingOrb(
            orbState,
            modifier,
            androidx.compose.ui.unit.Dp(sizeDp),
            speed = speed,
            tint = tint as androidx.compose.ui.graphics.Color?,
            contentDescription = tool,
        )
    }

    /**
     * The floating bubble's orb at rest (used by the bubble's content lambda): the thinking orb in
     * its breathing mode (drawn as WORKING), turning at half speed, sized for the 56 dp bubble, on
     * the bubble's dark glass.
     */
    @Composable
    @JvmStatic
    fun restingOrb() {
        thinkingOrb(app.ui.components3.OrbState.BREATHING, Modifier, 44f, true, 0.5f, null)
    }

    /** A section heading: [title] over a quieter [subtitle], which the focus screen's caps and time heads leave out (null) when they have none. */
    @Composable
    @JvmStatic
    fun sectionHead(title: String, subtitle: String?) {
        Column(Modifier.padding(horizontal = 20.dp, vertical = 4.dp)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            if (subtitle != null) Text(subtitle, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

    /** The icon of a run (the wellbeing cards: "run" takes it, every other key the walk). */
    @JvmStatic
    fun runIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.DirectionsRun

    /** The card pane of [modifier] (Modifier.pane of this package), for the compiled Java callers. */
    @Composable
    @JvmStatic
    fun pane(modifier: Modifier, shape: Shape): Modifier = modifier.pane(shape)

    /**
     * [modifier] laid on the card pane of [shape] (the same Modifier.pane as [pane]), for the compiled meeting
     * transcript lines, which call it with MeetingsScreenKt.lineStyle.
     */
    @Composable
    @JvmStatic
    fun withStyle(modifier: Modifier, shape: Shape): Modifier = modifier.pane(shape)

    /**
     * Whether [app] has used up its daily cap (used by the focus list's rows, and the cap test of
     * FocusScreen.kt): never without a cap, and reaching the cap exactly already counts.
     */
    @JvmStatic
    fun isLimitReached(app: app.dashboard.FocusAppRow): Boolean {
        val cap = app.limitMin ?: return false
        return app.minutes >= cap
    }

    /**
     * The focus screen (FocusScreen.kt's FocusScreen, the shell its pieces show: its restart, ComposeActionLambda2
     * variant 0, gives the arguments; its body is FocusSceneContent inside the scene host, which lays out
     * LazyColumnContent's items and the cap panel). [sky] (the cabin) is drawn behind, at [hour] when one is fixed,
     * lit while a deep-work session runs and its fireflies charged by the day's presence; [subtitle] is the page's
     * title under "The cabin"; [extraItems] are the caller's items, put right under the page header (the wellbeing
     * screen's list), and [title], when given, heads the focus section after them. The model refreshes when the
     * screen enters. Worked out here from the pieces' reads: the session's end and length live in the "sage_focus"
     * preferences (FocusScreenLambda writes them), the clock ticks each second while a session runs (TimeoutWatcher,
     * which clears a finished session); the day starts at the usage window's start (the device's local day), the
     * awake minutes run from it to now, and presence is the share of them not on the screen; the five most used apps
     * take the accent palette's colours in the strip and the list; the drain is the most used app; a capped app past
     * its cap is a broken cap, the other caps are holding. No piece shows a use of [onBack]: the root's layers are
     * left through its menu.
     */
    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FocusScreen(
        viewModel: app.dashboard.SageViewModel2,
        onBack: () -> Unit,
        sky: app.scene2.SkyPainter,
        hour: Double?,
        state: app.dashboard.FocusUiState,
        subtitle: String,
        extraItems: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        title: String?,
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val prefs = androidx.compose.runtime.remember { context.getSharedPreferences(FOCUS_PREFS, 0) }
        androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.refresh() }
        val sessionEnd = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(prefs.getLong(SESSION_END, 0L)) }
        val sessionLength = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(prefs.getLong(SESSION_LENGTH, 0L)) }
        val now = androidx.compose.runtime.remember { androidx.compose.runtime.mutableLongStateOf(System.currentTimeMillis()) }
        val active = sessionEnd.longValue > now.longValue
        // A new state (a refresh) reads the clock again. The clock itself is TimeoutWatcher: it ticks each second while
        // a session's end is set (each 30 s otherwise) and, at the end, cues the celebration and clears the end, in
        // memory and in the preferences; a session's start or end starts it again at once.
        androidx.compose.runtime.LaunchedEffect(state) { now.longValue = System.currentTimeMillis() }
        androidx.compose.runtime.LaunchedEffect(sessionEnd.longValue) { TimeoutWatcher(prefs, now, sessionEnd) }
        val dayStart = androidx.compose.runtime.remember(state) { global.tar.greatsage.device.UsageStatsHelper.todayWindowMs().first }
        val awakeMinutes = ((now.longValue - dayStart) / 60_000L).toInt().coerceAtLeast(1)
        val presence = (1f - state.totalMinutes.toFloat() / awakeMinutes).coerceIn(0f, 1f)
        val dark = androidx.compose.foundation.isSystemInDarkTheme()
        val palette = androidx.compose.runtime.remember(dark) {
            ((if (dark) app.theme.AccentPalettes.darkPalette else app.theme.AccentPalettes.lightPalette) as List<*>)
                .take(5).map { compose.canvas.Color2((it as androidx.compose.ui.graphics.Color).value.toLong()) }
        }
        @Suppress("UNCHECKED_CAST")
        val apps = state.apps as List<app.dashboard.FocusAppRow>
        val rows = apps.take(palette.size)
        val broken = apps.count { isLimitReached(it) }
        val holding = (state.limits.size - broken).coerceAtLeast(0)
        val drain = apps.maxByOrNull { it.minutes }
        val done = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
        val intention = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val entryOpen = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val selected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.dashboard.FocusAppRow?>(null) }
        // The list starts under the top of the scene, which the shade leaves clear.
        val sceneGap = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp * 0.24f
        sky.active = active
        sky.charge = presence.toDouble()
        app.chart.SceneHost(sky, hourOverride = hour) {
            app.ui.screens3.FocusSceneContent(
                sceneGap, presence, state.totalMinutes, awakeMinutes, holding, broken, dayStart, prefs,
                sessionEnd, now, sessionLength, done, intention, entryOpen, selected, app.chart.LocalSceneInsets.current,
                drain, state, viewModel, subtitle, title, rows, palette, extraItems, active,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The focus screen's preferences and the session's keys in them (FocusScreen reads them; block start,
     * ActionLambda kind 7, writes them under these names).
     */
    const val FOCUS_PREFS = "sage_focus"
    const val SESSION_END = "end"
    const val SESSION_LENGTH = "len"

    /**
     * The day strip of the focus screen's headline pane (used by FocusScreenItemContent, which hands it the clock
     * [now], the day's start [dayStart], the minutes of the coloured apps with their [colors] (boxed Color2, in the
     * same order), the screen minutes no coloured app took ([otherMinutes]) and, while a session runs, the share of
     * it still to go ([ring], else null)), drawn by SleepStageCanvas: the day's track, filled up to now (the share of
     * the day's 1440 minutes gone since its start) with the accent's marker at its end, and beneath it the lane of
     * the day's minutes, the apps' in their colours and the other screen minutes after them in a quiet ink, or, in a
     * session, the share of it still to go; both grow in as the strip appears. The start time and "now" beneath.
     */
    @Composable
    @JvmStatic
    fun dayStrip(now: Long, dayStart: Long, minutes: List<*>, colors: List<*>, otherMinutes: Int, ring: Float?) {
        val scheme = app.theme.ThemeColors.activeScheme
        val track = androidx.compose.ui.graphics.Color(scheme.subdued.toULong()).copy(alpha = 0.25f)
        val other = androidx.compose.ui.graphics.Color(scheme.subdued.toULong())
        val fraction = ((now - dayStart) / 60_000f / 1440f).coerceIn(0f, 1f)
        val progress = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        androidx.compose.runtime.LaunchedEffect(Unit) {
            progress.animateTo(1f, androidx.compose.animation.core.tween(durationMillis = 900))
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            val strip = app.ui.screens3.SleepStageCanvas(
                track.value.toLong(), scheme.accent, fraction, progress, ring, scheme.success,
                ArrayList(minutes), otherMinutes, ArrayList(colors), other.value.toLong(),
            )
            androidx.compose.foundation.Canvas(Modifier.fillMaxWidth().height(34.dp)) { strip.invoke(this) }
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                Text(
                    java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(java.util.Date(dayStart)),
                    Modifier.weight(1f), fontSize = 10.sp, color = LocalContentColor.current.copy(alpha = 0.6f),
                )
                Text("now", fontSize = 10.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
            }
        }
    }

    /** A small statistic: the [value] large, its [label] small beneath. */
    @Composable
    @JvmStatic
    fun statTile(label: String, value: String) {
        Column {
            Text(value, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(label, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

    /**
     * The focus screen's usage access card (used by its restart lambda, ParameterizedComposableLambda kind 0, and
     * from the action the screen hands such a card, SettingsLauncher's mode 1, which opens the system's usage
     * access settings): what the screen needs and why, and a "Grant access" button that runs [onGrant], on a pane
     * across [modifier]. Compiled order: flags, composer, action, modifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun permissionCard(changed: Int, composer: androidx.compose.runtime.Composer, onGrant: Function0<*>, modifier: Modifier?) {
        val body: @Composable () -> Unit = {
            Column((modifier ?: Modifier).fillMaxWidth().pane(androidx.compose.foundation.shape.RoundedCornerShape(16.dp)).padding(16.dp)) {
                Text("Usage access needed", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    "Focus reads how long each app was used today to keep your caps. Allow usage access for this app in settings.",
                    fontSize = 13.sp, color = LocalContentColor.current.copy(alpha = 0.7f),
                    modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                )
                androidx.compose.material3.Button(onClick = { onGrant.invoke() }) { Text("Grant access") }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * A state tile of the focus screen (used by its restart lambda, ScreenContentLambda8 kind 1, which hands it
     * what Mark of CurseIsleParts.kt takes): the [caption] small, the [value] large in [color] (a packed colour),
     * the [note] small beneath, across [modifier].
     */
    @Composable
    @JvmStatic
    fun StateTile(caption: String, value: String, note: String, color: Long, modifier: Modifier) {
        Column(modifier) {
            Text(caption, fontSize = 9.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
            Text(value, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, color = androidx.compose.ui.graphics.Color(color.toULong()), maxLines = 1)
            Text(note, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f), maxLines = 1)
        }
    }

    /**
     * The ink of the focus screen's Present tile (used by CapsSummaryItem, which hands it the share of the
     * waking day spent present, 0..1, and draws the tile in the result): the active scheme's warning colour at
     * none, blending into its positive colour as the share grows. Compiled order: the share, then the composer
     * (the caller passes no flags).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun presenceInk(fraction: Float, composer: androidx.compose.runtime.Composer): Long {
        val scheme = app.theme.ThemeColors.activeScheme
        return androidx.compose.ui.graphics.lerp(
            androidx.compose.ui.graphics.Color(scheme.warning.toULong()),
            androidx.compose.ui.graphics.Color(scheme.positive.toULong()),
            fraction.coerceIn(0f, 1f),
        ).value.toLong()
    }

    /**
     * The before-and-after room's page over the app: nothing unless a quest is routed to the room, by
     * the board (QuestSelectAction kind 2 puts it in SurfaceRules.flow, "the quest the surface room
     * shows") or as RoomHost's "surface" room; then the room (app.ui.surface.SurfaceScreen) for that
     * quest, whose Close (or back, or Done) lets the quest go, which closes the room.
     */
    @Composable
    @JvmStatic
    fun SurfacePage() {
        val room = app.widget.RoomHost.open.collectAsState().value?.takeIf { it.key == "surface" }
        val routed = app.ui.surface.SurfaceRules.flow.collectAsState().value as global.tar.greatsage.data.SystemQuest?
        val quest = room?.quest ?: routed ?: return
        val close = androidx.compose.runtime.remember(room, quest) {
            {
                if (room != null && app.widget.RoomHost.open.value === room) app.widget.RoomHost.open.value = null
                if (app.ui.surface.SurfaceRules.flow.value === quest) app.ui.surface.SurfaceRules.flow.value = null
            }
        }
        androidx.compose.runtime.key(quest.id) { app.ui.surface.SurfaceScreen(quest, close) }
    }

    /**
     * The surface room's viewfinder (used by the room's preview card, and after the mobility room's
     * Camera): the back camera's preview filling the card, with [capture] bound beside it so the
     * room's shots take what the preview shows. Leaving composition unbinds them.
     */
    @Composable
    @JvmStatic
    fun viewfinder(capture: androidx.camera.core.ImageCapture) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
        val view = androidx.compose.runtime.remember {
            androidx.camera.view.PreviewView(context).apply { scaleType = androidx.camera.view.PreviewView.ScaleType.FILL_CENTER }
        }
        androidx.compose.runtime.DisposableEffect(lifecycleOwner, capture) {
            val providerFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(context)
            var disposed = false
            providerFuture.addListener({
                if (disposed) return@addListener
                val preview = androidx.camera.core.Preview.Builder().build()
                preview.setSurfaceProvider(view.surfaceProvider)
                val provider = providerFuture.get()
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            }, androidx.core.content.ContextCompat.getMainExecutor(context))
            onDispose {
                disposed = true
                if (providerFuture.isDone) {
                    providerFuture.get().unbindAll()
                }
            }
        }
        androidx.compose.ui.viewinterop.AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
    }

    /**
     * One app's line in the focus list (used by FocusListItemContent): the app's label and its minutes
     * today over a bar filled to [ratio] (0..1) in [color] (a packed Color), with a divider under it
     * when [divider] is set (every line but the last); a tap runs [onClick].
     */
    @Composable
    @JvmStatic
    fun drawAppLine(
        app: app.dashboard.FocusAppRow, ratio: Float, color: Long, divider: Boolean,
        onClick: () -> Unit,
    ) {
        val tint = androidx.compose.ui.graphics.Color(color.toULong())
        Column(
            Modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        ) {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth()) {
                Text(app.appLabel, Modifier.weight(1f), fontWeight = FontWeight.Medium)
                Text(formatMinutes(app.minutes), color = tint)
            }
            androidx.compose.material3.LinearProgressIndicator(
                progress = { ratio.coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                color = tint,
            )
            if (divider) androidx.compose.material3.HorizontalDivider()
        }
    }

    /**
     * An app's use against its daily cap (used by LazyItemContent2): its [icon] when it has one, its
     * [label] (the [packageName] is the icon's description), the minutes used of [limitMin] as a gauge,
     * and the minutes still waiting to be granted ([pendingMin]) when there are some. A cap of 0 is no
     * cap: the gauge stays empty.
     */
    @Composable
    @JvmStatic
    fun showCapGauge(
        label: String, packageName: String, icon: android.graphics.drawable.Drawable?, limitMin: Int, minutes: Int,
        pendingMin: Int?,
    ) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            if (icon != null) {
                androidx.compose.foundation.Image(icon.toBitmap().asImageBitmap(), packageName, Modifier.size(32.dp))
            }
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(label, fontWeight = FontWeight.Medium)
                Text(
                    if (limitMin > 0) "${formatMinutes(minutes)} of ${formatMinutes(limitMin)}" else formatMinutes(minutes),
                    fontSize = 12.sp,
                )
                androidx.compose.material3.LinearProgressIndicator(
                    progress = { if (limitMin > 0) (minutes.toFloat() / limitMin).coerceIn(0f, 1f) else 0f },
                    modifier = Modifier.fillMaxWidth(),
                )
                if (pendingMin != null && pendingMin > 0) Text("+${formatMinutes(pendingMin)} pending", fontSize = 12.sp)
            }
        }
    }

    /**
     * The cap sheet of one app (CapSheet, the shell its content and its restart show: ComposeLambda2 kind 9 restarts it
     * with [app], [onCap] and [onClose]; the focus screen's detail, ScreenLambda4 kind 14, calls it as S3.r_2.d). A
     * backdrop over the screen that a tap outside the sheet dismisses ([onClose]) and, sliding up from the bottom, the sheet
     * body (CapSheetContent). The minutes typed or picked are held here, empty at first; a positive number other than
     * the app's cap is a change to confirm, which the sheet's button hands to [onCap].
     */
    @Composable
    @JvmStatic
    fun showCapSheet(app: app.dashboard.FocusAppRow, onCap: Function1<Any?, Unit>, onClose: () -> Unit) {
        val input = androidx.compose.runtime.remember(app.packageName) { androidx.compose.runtime.mutableStateOf("") }
        val currentCap = input.value.toIntOrNull() ?: 0
        val isPendingChange = currentCap > 0 && currentCap != app.limitMin
        val shown = androidx.compose.runtime.remember { androidx.compose.animation.core.MutableTransitionState(false) }
        shown.targetState = true
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize()
                .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                    indication = null,
                    onClick = onClose,
                ),
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
        ) {
            androidx.compose.animation.AnimatedVisibility(
                visibleState = shown,
                enter = androidx.compose.animation.slideInVertically { it },
                exit = androidx.compose.animation.slideOutVertically { it },
            ) {
                CapSheetContent(isPendingChange, app, currentCap, onCap, input)
                    .invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /** A round icon button (used by ComposeLambdaSwitch): [icon], filled while [active]; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun circleButton(icon: androidx.compose.ui.graphics.vector.ImageVector, active: Boolean, onClick: () -> Unit) {
        if (active) {
            androidx.compose.material3.FilledIconButton(onClick = onClick) { androidx.compose.material3.Icon(icon, null) }
        } else {
            androidx.compose.material3.OutlinedIconButton(onClick = onClick) { androidx.compose.material3.Icon(icon, null) }
        }
    }

    /**
     * Two brushes side by side, for comparing them (used by its compiled restart call): a rounded
     * swatch painted with each, [first] on the left.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun compare(first: androidx.compose.ui.graphics.Brush, second: androidx.compose.ui.graphics.Brush) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            for (brush in listOf(first, second)) {
                androidx.compose.foundation.layout.Box(
                    androidx.compose.ui.Modifier.size(48.dp)
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                        .background(brush),
                )
            }
        }
    }

    /**
     * The surface room's review (used by the room's preview card in phase 2, whose panel reads "Drag
     * across to see it change"): [after] fills the card and [before] covers it up to a divider,
     * which starts halfway and follows a horizontal drag, so dragging across wipes from one photo to
     * the other. Both are cropped to fill the card.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun compare(before: androidx.compose.ui.graphics.ImageBitmap, after: androidx.compose.ui.graphics.ImageBitmap) {
        val split = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0.5f) }
        androidx.compose.foundation.layout.BoxWithConstraints(
            Modifier.fillMaxSize().pointerInput(Unit) {
                detectHorizontalDragGestures { change, dragAmount ->
                    change.consume()
                    if (size.width > 0) {
                        split.floatValue = (split.floatValue + dragAmount / size.width).coerceIn(0f, 1f)
                    }
                }
            },
        ) {
            val crop = androidx.compose.ui.layout.ContentScale.Crop
            androidx.compose.foundation.Image(after, "After", Modifier.fillMaxSize(), contentScale = crop)
            androidx.compose.foundation.Image(
                before, "Before",
                Modifier.fillMaxSize().drawWithContent {
                    clipRect(right = size.width * split.floatValue) { this@drawWithContent.drawContent() }
                },
                contentScale = crop,
            )
            androidx.compose.foundation.layout.Box(
                Modifier.offset(x = maxWidth * split.floatValue - 1.dp).width(2.dp).fillMaxHeight()
                    .background(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.85f)),
            )
        }
    }

    /**
     * A logo mark on the thinking orb (used by its compiled caller, the nav bar's voice orb at rest,
     * its restart OrbContentLambda and the pieces it runs): the logo [label] names, loaded once by
     * OrbLogoLoader from `orb_logos/<label>.json`, drawn [sizeDp] square by CanvasShapeDrawer in
     * [phase]'s preset (ShapeMath.PRESETS), its dots inked in [tint] (a Color or a boxed Color2, as
     * [thinkingOrb] takes it; the content colour when null), filled, or outlined [strokeWidth] px
     * wide when that is above 0. [animated] runs the phase's clock from the sphere; a still logo is
     * shown where its shape has fully formed (the sphere's hold, "dwell", and one morph, "morph",
     * in). A logo that cannot be loaded shows the working orb instead. [content] (the mark's
     * overlay) is centred over it; [spinning] is the caller's to vary.
     */
    @Composable
    @JvmStatic
    fun thinkingLogo(
        label: String,
        phase: app.animation3.Phase,
        modifier: Modifier? = null,
        sizeDp: Float,
        spinning: Boolean = false,
        tint: Any?,
        strokeWidth: Float = 0f,
        animated: Boolean,
        content: @Composable () -> Unit,
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val logo = androidx.compose.runtime.remember(label) {
            app.ui.components3.OrbLogoLoader.INSTANCE.loadLogo(context, label)
        }
        val ink = (tint as? compose.canvas.Color2)?.let { androidx.compose.ui.graphics.Color(it.value.toULong()) }
            ?: tint as androidx.compose.ui.graphics.Color? ?: LocalContentColor.current
        androidx.compose.foundation.layout.Box(modifier ?: Modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            if (logo == null) {
                thinkingOrb(app.ui.components3.OrbState.WORKING, null, sizeDp, false, 1f, tint, label)
            } else {
                val params = androidx.compose.runtime.remember(phase) {
                    LinkedHashMap(app.animation3.ShapeMath.PRESETS[phase] ?: emptyMap())
                }
                val baseTime = if (animated) 0.0 else
                    app.animation3.ShapeMath2.paramOr(params, "dwell", app.animation3.ShapeMath.DWELL) +
                        app.animation3.ShapeMath2.paramOr(params, "morph", app.animation3.ShapeMath.MORPH)
                val clock = androidx.compose.runtime.remember(label, phase) { androidx.compose.runtime.mutableDoubleStateOf(0.0) }
                if (animated) {
                    androidx.compose.runtime.LaunchedEffect(label, phase) {
                        val start = androidx.compose.runtime.withFrameNanos { it }
                        while (true) {
                            androidx.compose.runtime.withFrameNanos { clock.doubleValue = (it - start) / 1e9 }
                        }
                    }
                }
                val style = if (strokeWidth > 0f) androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
                else androidx.compose.ui.graphics.drawscope.Fill
                val drawer = androidx.compose.runtime.remember(phase, logo, params, baseTime, style) {
                    app.ui.components3.CanvasShapeDrawer(phase, baseTime, clock, params, logo, false, style)
                }
                androidx.compose.foundation.Canvas(
                    Modifier.size(sizeDp.dp)
                        .semantics { contentDescription = label }
                        .graphicsLayer(compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen)
                        .drawWithContent {
                            drawContent()
                            // The dots are drawn in black; their coverage takes the tint.
                            drawRect(ink, blendMode = androidx.compose.ui.graphics.BlendMode.SrcIn)
                        },
                ) { drawer.invoke(this) }
            }
            content()
        }
    }

    /**
     * Paints one orb frame (used by CanvasShapeDrawer, and the frame's maker,
     * ShapeMath2.filterParticles): the frame's dots in their order (far to near), each at its x and
     * y moved by [offsetX]/[offsetY] (the drawn square's place in the canvas), as wide as its
     * radius (WaveParams' angle), in black at its ink share times its alpha and fill (WaveParams'
     * speed, damping and decay), as circles, or as diamonds when [diamonds], in [style]. The
     * frame's shell lines carry no geometry of their own and are not painted.
     */
    @JvmStatic
    fun drawOrbs(
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
        frame: app.render.OrbFrame,
        diamonds: Boolean,
        style: androidx.compose.ui.graphics.drawscope.DrawStyle,
        offsetX: Float,
        offsetY: Float,
    ) {
        for (item in frame.particles) {
            val dot = item as app.animation3.WaveParams
            val alpha = (dot.speed.coerceIn(0.0, 1.0) * dot.damping * dot.decay).toFloat().coerceIn(0f, 1f)
            if (alpha <= 0f) continue
            val color = androidx.compose.ui.graphics.Color.Black.copy(alpha = alpha)
            val x = dot.centerX.toFloat() + offsetX
            val y = dot.centerY.toFloat() + offsetY
            val r = dot.angle.toFloat()
            if (diamonds) {
                val path = androidx.compose.ui.graphics.Path().apply {
                    moveTo(x, y - r); lineTo(x + r, y); lineTo(x, y + r); lineTo(x - r, y); close()
                }
                scope.drawPath(path, color, style = style)
            } else {
                scope.drawCircle(color, r, androidx.compose.ui.geometry.Offset(x, y), style = style)
            }
        }
    }

    /**
     * The surface room's screen (used by ComposableCall's last kind, its restart): the [quest]'s
     * title and description over the [background] brush, a bar in the [accent] brush, and Back
     * running [onBack].
     */
    @JvmStatic
    @Composable
    fun SurfaceScreen(quest: global.tar.greatsage.data.SystemQuest, onBack: () -> Unit, background: androidx.compose.ui.graphics.Brush, accent: androidx.compose.ui.graphics.Brush) {
        Column(modifier = Modifier.fillMaxSize().background(background).padding(24.dp)) {
            Text(quest.title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().height(4.dp).background(accent))
            Text(quest.description, modifier = Modifier.padding(vertical = 12.dp))
            androidx.compose.material3.TextButton(onClick = onBack) { Text("Back") }
        }
    }

    /**
     * One figure of the week's stats (used by its restart lambda, ComposeRetryLambda kind 0): the [value] large over its [label].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun weekStat(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                androidx.compose.material3.Text(value, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelSmall, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
