package app.animation

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chart.ColorPalette
import app.chart.TypographyStyles
import app.ui.screens3.SettingsActionHandler
import global.tar.greatsage.data.FamiliarState

/**
 * Used by the callers of FamiliarComponents (the familiar modal of the reliquary,
 * ComposeContentLambda kind 0): the composables FamiliarComponents hands on to.
 */

/** The familiar drawn in plain shapes, [size] dp across: an egg at stage 0, else a body with her tails fanned behind. */
@Composable
fun FamiliarFigure(state: FamiliarState, modifier: Modifier, size: Int) {
    val fur = when (state.mood) {
        "glad" -> Color(ColorPalette.tone1.toULong())
        "sulk" -> Color(ColorPalette.tone3.toULong())
        else -> Color(0xFFE8893A)
    }
    Canvas(modifier.size(size.dp)) {
        val w = this.size.width
        val h = this.size.height
        if (state.stage <= 0) {
            drawOval(fur, topLeft = Offset(w * 0.3f, h * 0.2f), size = Size(w * 0.4f, h * 0.6f))
            return@Canvas
        }
        val tails = state.tails.coerceAtLeast(1)
        val pivot = Offset(w * 0.5f, h * 0.7f)
        for (i in 0 until tails) {
            val angle = if (tails == 1) 0f else -60f + 120f * i / (tails - 1)
            rotate(angle, pivot) {
                drawOval(fur.copy(alpha = 0.8f), topLeft = Offset(w * 0.44f, h * 0.15f), size = Size(w * 0.12f, h * 0.55f))
            }
        }
        drawCircle(fur, radius = w * 0.2f, center = Offset(w * 0.5f, h * 0.65f))
        drawCircle(fur, radius = w * 0.13f, center = Offset(w * 0.5f, h * 0.4f))
    }
}

/**
 * The two places she may live, kept in the "kitsune" preferences: every page of Sage (inApp) and outside it (outside),
 * and whether she wakes you at your alarm ("wake"). The handlers for this parameterless composable (restarted as
 * ComposableSwitchLambda index 24) are SettingsActionHandler's variants 8 (inApp) and 7 (wake, which also sets or
 * cancels the wake alarm through WakeScheduler).
 */
@Composable
fun KitsuneSwitchRows() {
    val context = LocalContext.current
    val prefs = remember(context) { context.applicationContext.getSharedPreferences("kitsune", Context.MODE_PRIVATE) }
    val inApp = remember { mutableStateOf(prefs.getBoolean("inApp", true)) }
    var outside by remember { mutableStateOf(prefs.getBoolean("outside", false)) }
    val wake = remember { mutableStateOf(prefs.getBoolean("wake", false)) }
    val onInApp = remember(context) { SettingsActionHandler(context, inApp, 8) as (Boolean) -> Unit }
    val onWake = remember(context) { SettingsActionHandler(context, wake, 7) as (Boolean) -> Unit }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        SwitchRow("On every page of Sage", inApp.value, onInApp)
        SwitchRow("Outside Sage", outside) {
            outside = it
            prefs.edit().putBoolean("outside", it).apply()
        }
        SwitchRow("Wake me at my alarm", wake.value, onWake)
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = Color(ColorPalette.base.toULong()), style = TypographyStyles.bodyLarge)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
