@file:Suppress("unused")

package app.compose.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import app.gesture.gestureStartJob
import androidx.lifecycle.compose.currentStateAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.components3.AnimatedLabel
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding as glancePadding
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import global.tar.greatsage.ui.screens.AppLockScreen
import app.ui.components3.UpdateStateHolder
import app.ui.components3.UpdateTtsAnnouncer
import app.ui.screens3.SettingsComposable2
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip

/** Helpers of the rebuild screen and the request code: media types, state reads, icons. */
object RebuildScreenKt {

    /** One family made of the given fonts (weights and styles as each font declares). */
    @JvmStatic fun combine(vararg fonts: Font): FontFamily = FontFamily(*fonts)

    @JvmStatic fun parseMediaType(value: String): MediaType = value.toMediaType()
    @JvmStatic fun toMediaType(value: String): MediaType = value.toMediaType()

    /** The state's current number as a float. */
    @JvmStatic fun readFloat(state: State<out Number>): Float = state.value.toFloat()

    @JvmStatic fun getRoundedAddIcon(): ImageVector = Icons.Rounded.Add

    /**
     * The Rounded.NotificationsOff icon once built: the music room's notifications banner builds its
     * path on first use and keeps it here (as material-icons keeps its private `_notificationsOff`).
     */
    @JvmField
    var cachedIconF: ImageVector? = null

    /**
     * The app's pages under the kitsune layer (KitsuneLayer.kt; used by the activity content, which hands it the
     * pages as a compiled lambda, and from pieces of it in app.gesture): a full-size constraints box runs
     * KitsuneLayer (the pages, then the fox's canvas over them while the fox may show in the app, KitsuneOffset
     * placing it). While the activity is resumed the frame loop (lifecycleStartJob -> frameAnimationJob ->
     * KitsuneFrameAction) moves the fox (PetBehavior, unplaced until the first frame) and renders its sprite
     * (KitsuneRenderer, 80 x 66 pixels, drawn at the screen's density) into the bitmap the canvas draws; the taps on
     * the pages (seen before the pages' own handlers, not consumed) reach it through gestureStartJob. Its ground line
     * is the bottom of the box less the navigation bar and the perch height of the kitsune preferences ("perch2", as
     * the overlay's perch). The fox stays out of a window of compact height (under 480 dp) and out of previews. The
     * fox has no stage until the familiar gets one (the preference's default, SceneRenderer7's 0), and with no stage
     * KitsuneLayer draws no fox: the frame loop runs while the fox has a stage, read as the layer composes and again
     * each time the activity's lifecycle moves (a familiar that got its stage shows when the activity resumes).
     */
    @Composable
    @JvmStatic
    fun kitsuneLayer(content: androidx.compose.runtime.internal.ComposableLambda) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val density = androidx.compose.ui.platform.LocalDensity.current
        val view = androidx.compose.ui.platform.LocalView.current
        val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        val compact = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp < 480
        val hidden = androidx.compose.ui.platform.LocalInspectionMode.current
        val pet = remember { app.scene2.PetBehavior(System.nanoTime().toInt(), -1.0) }
        val sprite = remember { app.gesture.KitsuneRenderer() }
        val bitmap = remember { android.graphics.Bitmap.createBitmap(sprite.width, sprite.height, android.graphics.Bitmap.Config.ARGB_8888) }
        val painter = remember(bitmap) { bitmap.asImageBitmap() }
        val inApp = remember { mutableStateOf(app.gesture.KitsunePrefs.isInApp(context)) }
        val outside = remember { mutableStateOf(false) }
        val widthState = remember { mutableIntStateOf(0) }
        val heightState = remember { mutableIntStateOf(0) }
        val flagState = remember { mutableIntStateOf(0) }
        val navBar = androidx.compose.foundation.layout.WindowInsets.navigationBars.getBottom(density)
        val perch = remember { context.getSharedPreferences("kitsune", 0).getFloat("perch2", 0f) }
        val width = sprite.width * density.density
        val height = sprite.height * density.density
        val lifecycleState = owner.lifecycle.currentStateAsState().value
        val staged = remember(lifecycleState) { app.gesture.KitsunePrefs.getStage(context) > 0 }
        if (staged) {
            LaunchedEffect(owner, density, navBar, perch) {
                app.gesture.lifecycleStartJob(
                    owner, context, pet, density, navBar, perch, width, height, sprite, bitmap,
                    inApp, outside, widthState, heightState, flagState,
                )
            }
        }
        androidx.compose.foundation.layout.BoxWithConstraints(
            Modifier.fillMaxSize().pointerInput(pet, navBar, perch) {
                gestureStartJob(pet, view, navBar, perch, width, height, density, outside, heightState)
            },
        ) {
            app.gesture.KitsuneLayer(
                content, context, compact, hidden, pet, width, navBar, perch, height, density,
                widthState, heightState, inApp, outside, painter, flagState,
            ).invoke(this, currentComposer, 0)
        }
    }

    /** The app lock shown while the activity is locked; a tap calls [onUnlockTap] (the biometric prompt). */
    @Composable @JvmStatic fun lockScreen(onUnlockTap: () -> Unit) = AppLockScreen(onUnlockTap)

    /** The widgets' padding: [allDp] on every side (Glance). */
    @JvmStatic
    fun padAll(modifier: GlanceModifier, allDp: Int): GlanceModifier = modifier.glancePadding(allDp.dp)

    @JvmStatic
    fun padAll(modifier: GlanceModifier, allDp: Float): GlanceModifier = modifier.glancePadding(allDp.dp)

    /** The widgets' padding: [horizontalDp] left and right, [verticalDp] top and bottom (Glance). */
    @JvmStatic
    fun padSymmetric(modifier: GlanceModifier, horizontalDp: Int, verticalDp: Int): GlanceModifier =
        modifier.glancePadding(horizontal = horizontalDp.dp, vertical = verticalDp.dp)

    /** A widget padding side as a boxed Dp (the sides layout.Padding takes). */
    @JvmStatic @JvmName("paddingDp") fun paddingDp(value: Float): Dp? = value.dp

    @JvmStatic @JvmName("paddingDp") fun paddingDp(value: Int): Dp? = value.dp

    /**
     * The update ceremony's host in the app's layers (used by the app content and its restart lambda,
     * from the ceremony's content in SettingsComposable2 (kind 4: title, notes, progress, complete,
     * finished) and from its state, UpdateStateHolder.pendingUpdate): nothing while no update is
     * pending; otherwise a full-screen dialog with the ceremony's content under the update's title (the
     * first of its three values), its notes (the third) spoken and shown one by one by
     * UpdateTtsAnnouncer, which marks the ceremony complete and, 4 s later, finished (Continue finishes
     * it sooner); once finished, the ceremony leaves, which clears the pending update. The first start
     * of each installed version is an update too: UpdateInfoLoader (once per version code) hands it the
     * installed version's name and the relay's notes for it, the two values UpdateTtsAnnouncer speaks.
     */
    @Composable
    @JvmStatic
    fun updateCeremonyHost() {
        val context = androidx.compose.ui.platform.LocalContext.current
        val installed = remember { mutableStateOf<Pair<String, List<String>>?>(null) }
        LaunchedEffect(Unit) {
            app.ui.components3.UpdateInfoLoader(context, global.tar.greatsage.data.AppUpdater.installedVersionCode(context), installed).load()
        }
        val pending = UpdateStateHolder.pendingUpdate.value
        val update = pending?.let { it.first to it.third } ?: installed.value ?: return
        val stages = update.second
        val progress = remember(update) { mutableIntStateOf(0) }
        val complete = remember(update) { mutableStateOf(false) }
        val finished = remember(update) { mutableStateOf(false) }
        LaunchedEffect(update) {
            // A line that gets no answer in 30 s ends the announcer (its withTimeout); the ceremony is then complete,
            // so its Continue shows and the dialog can leave.
            try {
                UpdateTtsAnnouncer(update.first, stages, progress, complete, finished).run()
            } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                complete.value = true
            }
        }
        LaunchedEffect(finished.value) {
            if (finished.value) {
                delay(600)
                if (pending != null && UpdateStateHolder.pendingUpdate.value === pending) UpdateStateHolder.pendingUpdate.value = null
                installed.value = null
            }
        }
        Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            SettingsComposable2(update.first, stages, progress, complete, finished).invoke(currentComposer, 0)
        }
    }

    /**
     * One stage of the update ceremony (used by the ceremony's content in SettingsComposable2, and its
     * step rows, AnimatedLabel): the [title] over the [stages] reached so far ([stepIndex] counts them
     * from 1, as UpdateTtsAnnouncer's progress; the newest is highlighted), then, once [ready], a
     * Continue that calls [onContinue]; after that ([leaving]) the last row loses its highlight and the
     * button goes.
     */
    @Composable
    @JvmStatic
    fun updateStage(title: String, stages: List<*>, stepIndex: Int, ready: Boolean, leaving: Boolean, onContinue: () -> Unit) {
        Column(
            Modifier.fillMaxSize().background(Color.Black).padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, androidx.compose.ui.Alignment.CenterVertically),
        ) {
            Text(title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            stages.forEachIndexed { index, stage ->
                AnimatedVisibility(visible = index < stepIndex, enter = fadeIn() + expandVertically()) {
                    AnimatedLabel(index, stepIndex, stage.toString(), leaving).invoke(this, currentComposer, 0)
                }
            }
            AnimatedVisibility(visible = ready && !leaving, enter = fadeIn()) {
                TextButton(onClick = onContinue) { Text("Continue", color = Color.White, fontSize = 15.sp) }
            }
        }
    }

    /** A dive (downward arrow) pictogram [size] dp wide in [color] (IconComposeLambda kind 1's order). */
    @JvmStatic fun dive(size: Float, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.chart.PlainIcons.compose(composer, changed) { app.chart.PlainIcons.Dive(size, color, modifier) }

    /**
     * The Mast home tab's rebuild card (used by its restart, with the rebuild state and the callback
     * that opens it, and its content, RebuildContentLambda kind 0): a MastCard holding the card body (what
     * is being rebuilt, what was taken back and the clean streak, the bar of recovered over owed; an
     * ellipsis before the rebuild is loaded); a tap runs [onRebuild].
     */
    @Composable
    @JvmStatic
    fun drawRebuildCard(view: app.mast.RebuildView?, onRebuild: () -> Unit) = drawRebuildCard(view, onRebuild, Modifier)

    /** The rebuild card in [modifier] (the home tab's NowCard hands its own). */
    @Composable
    @JvmStatic
    fun drawRebuildCard(view: app.mast.RebuildView?, onRebuild: () -> Unit, modifier: Modifier) {
        app.mast.MastCard(modifier.clickable(onClick = onRebuild), 14) {
            app.mast.RebuildContentLambda(view, 0).invoke(this, currentComposer, 0)
        }
    }

    /**
     * One day of the rebuild's history (used by its restart): the day and the level traded, the
     * day's P&L (none shown when it was not logged) and whether it was kept clean, with the reason
     * below.
     */
    @Composable
    @JvmStatic
    fun RebuildTradeCard(record: app.mast.TradeRecord) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(record.entry, fontSize = 13.sp, color = Color.White)
                Text(record.url, fontSize = 13.sp, color = Color.White.copy(alpha = 0.6f), modifier = Modifier.weight(1f))
                if (!record.pending.isNaN()) Text(app.mast.fmtMoney(record.pending), fontSize = 13.sp, color = Color.White)
                Text(if (record.tried) "clean" else "broken", fontSize = 11.sp, color = Color.White.copy(alpha = 0.6f))
            }
            if (record.connected.isNotEmpty()) Text(record.connected, fontSize = 12.sp, color = Color.White.copy(alpha = 0.75f))
        }
    }

    /**
     * The rebuild's held read (used by its compiled restart call, which hands it the state that
     * holds it): the read's text while there is one, nothing while the state holds none or a blank
     * one.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun heldRead(read: androidx.compose.runtime.MutableState<*>) {
        val text = read.value?.toString()
        if (text.isNullOrBlank()) return
        androidx.compose.material3.Text(
            text,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 8.dp),
            fontSize = 14.sp,
        )
    }

    /**
     * The rebuild page (used by its restart, ComposableCall kind 28, and its content: the close and
     * story taps (PositionsTabLambdas, the page's ComposableSingletons), the three MastCards of
     * RebuildContentLambda (the loss wall, the clean trades in a row, every piece) and the cost dialog,
     * "What it cost", whose field and Cancel are ScreenLambdaDispatch kinds 3 and 2): a tap on the loss
     * wall opens the dialog on the amount owed; Save hands the amount to [onSave] and closes it. The
     * close tap runs [onBack], the story tap [onStory].
     */
    @JvmStatic
    @Composable
    fun rebuildPage(view: app.mast.RebuildView, onBack: () -> Unit, onStory: () -> Unit, onSave: (Double) -> Unit) {
        val editing = remember { mutableStateOf(false) }
        val amount = remember { mutableStateOf("") }
        Column(
            Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                app.mast.MastTap(onClick = onBack) { app.mast.PositionsTabLambdas.emptyStateLambda.invoke(this, currentComposer, 0) }
                androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                app.mast.MastTap(onClick = onStory) { app.mast.PositionsTabLambdas.loadingLambda.invoke(this, currentComposer, 0) }
            }
            val openCost = {
                amount.value = java.math.BigDecimal.valueOf(view.worst).stripTrailingZeros().toPlainString()
                editing.value = true
            }
            app.mast.MastCard(Modifier.clickable(onClick = openCost), 14) {
                app.mast.RebuildContentLambda(view, 1).invoke(this, currentComposer, 0)
            }
            app.mast.MastCard(radius = 14) { app.mast.RebuildContentLambda(view, 2).invoke(this, currentComposer, 0) }
            app.mast.MastCard(radius = 14) { app.mast.RebuildContentLambda(view, 3).invoke(this, currentComposer, 0) }
        }
        if (editing.value) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { editing.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        amount.value.toDoubleOrNull()?.let { onSave(it) }
                        editing.value = false
                    }) { app.mast.PositionsTabLambdas.errorLambda.invoke(this, currentComposer, 0) }
                },
                dismissButton = { app.ui.screens3.ScreenLambdaDispatch(editing, 2).invoke(currentComposer, 0) },
                title = { app.mast.PositionsTabLambdas.tradeRowLambda.invoke(currentComposer, 0) },
                text = { app.ui.screens3.ScreenLambdaDispatch(amount, 3).invoke(currentComposer, 0) },
            )
        }
    }

    /**
     * The loss wall (used by its restart, SliderLambda, its caller, the rebuild page's first card,
     * and its content, LossWallContent): the amount [owed] as bricks of [brick] dollars (100 when
     * none is given, as the card under it says), thirty to a row in [modifier]'s width, the
     * [recovered] ones taken down in green, the rest in red.
     */
    @JvmStatic
    @Composable
    fun lossWall(owed: Double, recovered: Double, modifier: Modifier = Modifier, brick: Float? = null) {
        val value = (brick ?: 100f).toDouble()
        val bricks = kotlin.math.ceil(owed.coerceAtLeast(0.0) / value).toInt()
        val rows = (bricks + 29) / 30
        val taken = (recovered.coerceAtLeast(0.0) / value).coerceAtMost(bricks.toDouble())
        androidx.compose.foundation.layout.BoxWithConstraints(modifier) {
            app.mast.LossWallContent(rows, bricks, taken, app.mast.RebuildColors.green, app.mast.RebuildColors.accentFaint, app.mast.RebuildColors.red)
                .invoke(this, currentComposer, 0)
        }
    }

    /**
     * The rebuild's streak strip (used by the page's clean-trades card, which hands it the whole
     * history): one tick per day of [history] in order, green when the day was kept clean, red when
     * not, sharing the width (6 dp at most each).
     */
    @JvmStatic
    @Composable
    fun streakTicks(history: List<*>) {
        val days = history.filterIsInstance<app.mast.TradeRecord>()
        if (days.isEmpty()) return
        val clean = Color(app.mast.RebuildColors.green.toULong())
        val broken = Color(app.mast.RebuildColors.red.toULong())
        androidx.compose.foundation.Canvas(Modifier.fillMaxWidth().height(14.dp)) {
            val gap = 2.dp.toPx()
            val tick = ((size.width - gap * (days.size - 1)) / days.size).coerceAtMost(6.dp.toPx())
            days.forEachIndexed { index, day ->
                drawRoundRect(
                    if (day.tried) clean else broken,
                    androidx.compose.ui.geometry.Offset(index * (tick + gap), 0f),
                    androidx.compose.ui.geometry.Size(tick, size.height),
                    androidx.compose.ui.geometry.CornerRadius(1.5.dp.toPx()),
                )
            }
        }
    }

    /** The chat image shown full-screen by [chatImageViewerHost] (its URL or path); null when none is open. */
    @JvmStatic val chatViewerImage: androidx.compose.runtime.MutableState<String?> = mutableStateOf(null)

    /**
     * The full-screen chat image (used by the overlay's restart lambda): while [chatViewerImage]
     * holds an image, it is shown whole over a black screen; a tap or the back gesture closes it.
     */
    @Composable
    @JvmStatic
    fun chatImageViewerHost() {
        val image = chatViewerImage.value ?: return
        val close = { chatViewerImage.value = null }
        androidx.activity.compose.BackHandler(onBack = close)
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize().background(Color.Black).clickable(onClick = close),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            coil.compose.AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.Fit,
            )
        }
    }

    /**
     * The chat image's loading dither (used by the chat image's loading slot and its restart): a
     * checker of 2 dp cells over [modifier]'s area, every other cell in [color] at low alpha; 0 (no
     * colour given) takes the theme's muted ink.
     */
    @Composable
    @JvmStatic
    fun chatDither(modifier: Modifier, color: Long) {
        val ink = Color((if (color == 0L) app.theme.ThemeColors.activeScheme.mutedText else color).toULong())
        androidx.compose.foundation.Canvas(modifier) {
            val cell = 2.dp.toPx()
            val columns = (size.width / cell).toInt() + 1
            val rows = (size.height / cell).toInt() + 1
            val dot = androidx.compose.ui.geometry.Size(cell, cell)
            for (row in 0 until rows) {
                for (column in 0 until columns) {
                    if ((row + column) % 2 == 0) {
                        drawRect(ink.copy(alpha = 0.10f), androidx.compose.ui.geometry.Offset(column * cell, row * cell), dot)
                    }
                }
            }
        }
    }

    /**
     * A chat image with its reference (used by its restart in app.reader.ScreenComposable): the image
     * at [url] in [modifier]'s bounds, as [chatImage] draws it; [ref] is handed along and read by
     * nothing.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    @Suppress("UNUSED_PARAMETER")
    fun chatImage(url: String, modifier: androidx.compose.ui.Modifier, ref: app.result2.ImageRef?) {
        app.compose.util.chatImage(url, modifier, null)
    }
    /**
     * The place of an image still being made (used by its restart lambda, SwitchComposable's default kind): a
     * square glass tile across [modifier] whose light breathes while the image is generated, the [prompt] it is
     * made from small at its foot.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun imageGenPlaceholder(prompt: String, modifier: androidx.compose.ui.Modifier) {
        val glow = androidx.compose.animation.core.rememberInfiniteTransition(label = "imageGen").animateFloat(
            0.05f, 0.14f,
            androidx.compose.animation.core.infiniteRepeatable(
                androidx.compose.animation.core.tween(900), androidx.compose.animation.core.RepeatMode.Reverse,
            ),
            label = "glow",
        )
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp)
        androidx.compose.foundation.layout.Box(
            modifier.fillMaxWidth().aspectRatio(1f).clip(shape)
                .background(androidx.compose.ui.graphics.Color.White.copy(alpha = glow.value), shape),
            contentAlignment = androidx.compose.ui.Alignment.BottomStart,
        ) {
            androidx.compose.material3.Text(
                prompt, color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.6f), fontSize = 11.sp, maxLines = 2,
                modifier = androidx.compose.ui.Modifier.padding(10.dp),
            )
        }
    }
}
