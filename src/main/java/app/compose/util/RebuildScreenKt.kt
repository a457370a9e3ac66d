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
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Helpers of the rebuild screen and the request code: media types, state reads, icons. */
object RebuildScreenKt {

    /** One family made of the given fonts (weights and styles as each font declares). */
    @JvmStatic fun combine(vararg fonts: Font): FontFamily = FontFamily(*fonts)

    @JvmStatic fun parseMediaType(value: String): MediaType = value.toMediaType()
    @JvmStatic fun toMediaType(value: String): MediaType = value.toMediaType()

    /** The state's current number as a float. */
    @JvmStatic fun readFloat(state: State<out Number>): Float = state.value.toFloat()

    @JvmStatic fun getRoundedAddIcon(): ImageVector = Icons.Rounded.Add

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
     * SettingsComposable2 and from its state, UpdateStateHolder.pendingUpdate): nothing while no
     * update is pending; otherwise a full-screen dialog under the update's title (the first of its
     * three values) whose stages (the third) appear one by one; once all are shown, Continue lets
     * the ceremony leave, which clears the pending update.
     */
    @Composable
    @JvmStatic
    fun updateCeremonyHost() {
        val update = UpdateStateHolder.pendingUpdate.value ?: return
        val stages = update.third
        val stepIndex = remember(update) { mutableIntStateOf(0) }
        val ready = remember(update) { mutableStateOf(false) }
        val leaving = remember(update) { mutableStateOf(false) }
        LaunchedEffect(update) {
            while (stepIndex.intValue < stages.size - 1) {
                delay(700)
                stepIndex.intValue++
            }
            delay(500)
            ready.value = true
        }
        LaunchedEffect(leaving.value) {
            if (leaving.value) {
                delay(600)
                if (UpdateStateHolder.pendingUpdate.value === update) UpdateStateHolder.pendingUpdate.value = null
            }
        }
        Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            updateStage(update.first, stages, stepIndex.intValue, ready.value, leaving.value) {
                if (ready.value) leaving.value = true
            }
        }
    }

    /**
     * One stage of the update ceremony (lost from the first commit; written from its caller, the
     * ceremony's content in SettingsComposable2, and its step rows, AnimatedLabel): the [title] over
     * the [stages] reached so far (each row appears when [stepIndex] gets to it), then, once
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
                AnimatedVisibility(visible = index <= stepIndex, enter = fadeIn() + expandVertically()) {
                    AnimatedLabel(index, stages.size, stage.toString(), leaving).invoke(this, currentComposer, 0)
                }
            }
            AnimatedVisibility(visible = ready && !leaving, enter = fadeIn()) {
                TextButton(onClick = onContinue) { Text("Continue", color = Color.White, fontSize = 15.sp) }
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
