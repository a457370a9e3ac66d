@file:Suppress("unused")

package app.compose.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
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
     * The update ceremony's body: the stage name, each stage of [stages] (done up to [stageIndex], the
     * current one marked), and one button that is live while [enabled] and calls [onClick]; once
     * [completed] it reads "Done".
     */
    @Composable
    @JvmStatic
    fun updateStage(stageName: String, stages: List<*>, stageIndex: Int, enabled: Boolean, completed: Boolean, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stageName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            stages.forEachIndexed { i, stage ->
                val mark = when {
                    i < stageIndex || completed -> "\u2713"
                    i == stageIndex -> "\u2022"
                    else -> " "
                }
                Text(
                    "$mark  $stage",
                    color = if (i <= stageIndex || completed) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Button(onClick = onClick, enabled = enabled && !completed) {
                Text(if (completed) "Done" else "Continue")
            }
        }
    }
}
