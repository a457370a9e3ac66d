@file:Suppress("unused")

package app.compose.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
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
     * The app's pages under the kitsune layer (lost from the first commit; written from its caller,
     * the activity content, which hands it the pages as a compiled lambda): the pages fill the
     * window. The fox drawn over them (KitsuneLayer, KitsuneOffset, KitsuneFrameAction and the
     * gesture jobs of app.gesture, with PetBehavior) waits in pending/ and joins this layer when
     * those compile.
     */
    @Composable
    @JvmStatic
    fun kitsuneLayer(content: androidx.compose.runtime.internal.ComposableLambda) {
        @Suppress("UNCHECKED_CAST")
        val pages = content as @Composable () -> Unit
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) { pages() }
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
     * The update ceremony's host in the app's layers (lost from the first commit; written from its
     * callers, the app content and its restart lambda, from the ceremony's content in
     * SettingsComposable2 (kind 4: title, notes, progress, complete, finished) and from its state,
     * UpdateStateHolder.pendingUpdate): nothing while no update is pending; otherwise a full-screen
     * dialog with the ceremony's content under the update's title (the first of its three values),
     * its notes (the third) spoken and shown one by one by the first commit's UpdateTtsAnnouncer, which
     * marks the ceremony complete and, 4 s later, finished (Continue finishes it sooner); once finished,
     * the ceremony leaves, which clears the pending update.
     */
    @Composable
    @JvmStatic
    fun updateCeremonyHost() {
        val update = UpdateStateHolder.pendingUpdate.value ?: return
        val stages = update.third
        val progress = remember(update) { mutableIntStateOf(0) }
        val complete = remember(update) { mutableStateOf(false) }
        val finished = remember(update) { mutableStateOf(false) }
        LaunchedEffect(update) {
            UpdateTtsAnnouncer(update.first, stages, progress, complete, finished).run()
        }
        LaunchedEffect(finished.value) {
            if (finished.value) {
                delay(600)
                if (UpdateStateHolder.pendingUpdate.value === update) UpdateStateHolder.pendingUpdate.value = null
            }
        }
        Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            SettingsComposable2(update.first, stages, progress, complete, finished).invoke(currentComposer, 0)
        }
    }

    /**
     * One stage of the update ceremony (lost from the first commit; written from its caller, the
     * ceremony's content in SettingsComposable2, and its step rows, AnimatedLabel): the [title] over
     * the [stages] reached so far ([stepIndex] counts them from 1, as UpdateTtsAnnouncer's progress; the
     * newest is highlighted), then, once
     * [ready], a Continue that calls [onContinue]; after that ([leaving]) the last row loses its
     * highlight and the button goes.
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
     * The Mast home tab's rebuild card, lost from the first commit and written from its caller (the
     * home tab, with the rebuild state and the callback that opens it): what is left of the owed sum
     * and since when, what was recovered, the trades won and kept clean and the streak; a tap runs
     * [onRebuild].
     */
    @Composable
    @JvmStatic
    fun drawRebuildCard(view: app.mast.RebuildView, onRebuild: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().clip(androidx.compose.foundation.shape.RoundedCornerShape(16.dp))
                .background(Color.White.copy(alpha = 0.06f)).clickable(onClick = onRebuild).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text("REBUILD", fontSize = 11.sp, letterSpacing = 1.4.sp, color = Color.White.copy(alpha = 0.6f))
            Text(
                "${app.mast.fmtMoney(view.local)} left of ${app.mast.fmtMoney(view.worst)}",
                fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = Color.White,
            )
            if (view.entry.isNotEmpty()) Text("since ${view.entry}", fontSize = 12.sp, color = Color.White.copy(alpha = 0.6f))
            Text(
                "${app.mast.fmtMoney(view.friends)} recovered \u00b7 ${view.wins}/${view.mx} won \u00b7 ${view.mn} clean \u00b7 streak ${view.seen}",
                fontSize = 12.sp, color = Color.White.copy(alpha = 0.75f),
            )
        }
    }

    /**
     * One day of the rebuild's history (lost from the first commit; written from its restart): the
     * day and the level traded, the day's P&L (none shown when it was not logged) and whether it was
     * kept clean, with the reason below.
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
     * The rebuild's held read (lost from the first commit; written from its compiled restart call,
     * which hands it the state that holds it): the read's text while there is one, nothing while the
     * state holds none or a blank one.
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
     * The rebuild page (lost from the first commit; written from ComposableCall kind 28, its restart,
     * and its content lambdas: the loss wall of owed and recovered, the clean and winning trades with
     * the streak, every piece of the history, a Save text button): the figures of [view]; the story
     * (while not yet seen) opens by [onStory]; the since date is edited in a field and Save hands it
     * to [onSave]; Back runs [onBack].
     */
    @JvmStatic
    @Composable
    fun rebuildPage(view: app.mast.RebuildView, onBack: () -> Unit, onStory: () -> Unit, onSave: (String) -> Unit) {
        val since = remember(view.entry) { mutableStateOf(view.entry) }
        Column(modifier = Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("REBUILD", fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp)
            Text("Owed $${"%,.0f".format(view.worst)}  ·  recovered $${"%,.0f".format(view.friends)}  ·  left $${"%,.0f".format(view.local)}")
            Text("Trades ${view.mx}  ·  wins ${view.wins}  ·  clean ${view.mn}  ·  streak ${view.seen}")
            if (view.saves.isEmpty()) Text("Nothing yet.") else for (piece in view.saves) Text(piece.toString())
            if (!view.caught) TextButton(onClick = onStory) { Text("Read the story") }
            androidx.compose.material3.OutlinedTextField(value = since.value, onValueChange = { since.value = it }, label = { Text("Since") })
            androidx.compose.foundation.layout.Row {
                TextButton(onClick = onBack) { Text("Back") }
                TextButton(onClick = { onSave(since.value) }) { Text("Save") }
            }
        }
    }

    /** The chat image shown full-screen by [chatImageViewerHost] (its URL or path); null when none is open. */
    @JvmStatic val chatViewerImage: androidx.compose.runtime.MutableState<String?> = mutableStateOf(null)

    /**
     * The full-screen chat image (lost from the first commit; written from its caller, the
     * overlay's restart lambda): while [chatViewerImage] holds an image, it is shown whole over a
     * black screen; a tap or the back gesture closes it.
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
     * The chat image's loading dither (lost from the first commit; written from its callers, the
     * chat image's loading slot and its restart): a checker of 2 dp cells over [modifier]'s area,
     * every other cell in [color] at low alpha; 0 (no colour given) takes the theme's muted ink.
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
     * A chat image with its reference (lost from the first commit; written from its restart in
     * app.reader.ScreenComposable): the image at [url] in [modifier]'s bounds, as [chatImage] draws it;
     * [ref] is handed along and read by nothing.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    @Suppress("UNUSED_PARAMETER")
    fun chatImage(url: String, modifier: androidx.compose.ui.Modifier, ref: app.result2.ImageRef?) {
        app.compose.util.chatImage(url, modifier, null)
    }
}
