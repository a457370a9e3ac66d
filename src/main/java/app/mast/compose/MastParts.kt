package app.mast.compose

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mast.SlideToConfirmContent
import global.tar.greatsage.data.MastStore

/**
 * The Kotlin callers' view of app.mast.MastParts (the Mast card pieces): the Java class keeps the
 * compiled composables; this object holds the pieces the Kotlin tool cards call under the same name
 * (the side chip, the trade stat rows, the slide-to-trade button and the order it places). These
 * members used by their callers.
 */
object MastParts {
    /** A dollar amount, as the Mast cards write money: "$1,234.50". */
    fun formatCurrency(value: Double): String = app.mast.MastParts.usdText(value)

    fun priceText(value: Double): String = app.mast.MastParts.priceText(value)

    fun usdText(value: Double): String = app.mast.MastParts.usdText(value)

    /**
     * The outcome of an earlier slide on this preview ("placed" or the error shown), or null: cache
     * of outcomes by preview token (MastStore.previewOutcomes, which placeOrderAction fills and
     * IslandAction kind 8 reads), so a card shown again keeps it.
     */
    fun savedResult(preview: String?): String? = preview?.let { MastStore.previewOutcomes[it] }

    /**
     * Places the previewed order through placeOrderAction (POST /mast/open; the outcome, "placed"
     * or the server's reason, is kept under the preview token and returned; an "Offline" reply is
     * returned without being kept). A request that fails on the way shows "No connection to Sage.".
     */
    suspend fun placeOrder(context: Context, preview: String?): String? {
        val outcome = mutableStateOf<String?>(null)
        return try {
            app.ui.components3.placeOrderAction(context, preview, outcome) ?: outcome.value
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            "No connection to Sage."
        }
    }

    /** The BUY / SELL chip: [text] in [textColor] on a [background] pill. */
    @Composable
    fun SideChip(text: String, textColor: Color, background: Color) {
        Text(
            text,
            modifier = Modifier.clip(RoundedCornerShape(50)).background(background).padding(horizontal = 8.dp, vertical = 2.dp),
            color = textColor, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp,
        )
    }

    /** One stat row of a trade: [label] on the left, [value] on the right in [color]. */
    @Composable
    fun tradeStat(label: String, value: String, color: Color = Color.Unspecified) {
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontSize = 13.sp, color = Color.Gray)
            Text(value, fontSize = 14.sp, color = color, fontWeight = FontWeight.Medium)
        }
    }

    /**
     * Slide to confirm (SlideToConfirm, whose body is app.mast.SlideToConfirmContent): the track hosts the
     * label and knob; releasing the knob past 90% of the track runs [onSlide] once (the knob stays at
     * the end and the label reads [confirmedText], or [text] when none is given). [busy] disables the control
     * (muted, no drag); [modifier] is the track's.
     */
    @Composable
    fun SlideButton(text: String, accent: Color, busy: Boolean, confirmedText: String?, modifier: Modifier?, onSlide: suspend () -> Unit) {
        val scope = rememberCoroutineScope()
        val haptics = LocalHapticFeedback.current
        val offset = remember { Animatable(0f) }
        val confirmed = remember { mutableStateOf(false) }
        val status = remember { mutableStateOf<String?>(null) }
        // The body's confirm step reads a text back (null keeps the knob at the end); the slide reports none.
        val onConfirm: suspend () -> String? = remember(onSlide) { { onSlide(); null } }
        val knob = 48.dp
        BoxWithConstraints(
            (modifier ?: Modifier).fillMaxWidth().height(knob).clip(RoundedCornerShape(50)).background(accent.copy(alpha = 0.18f)),
        ) {
            SlideToConfirmContent(
                offset, confirmedText ?: text, text, !busy, accent.value.toLong(), knob.value, scope, haptics,
                onConfirm as Function1<*, *>, confirmed, status,
            ).invoke(this, currentComposer, 0)
        }
    }

    /**
     * [SlideButton] for Java callers (app.mast.MastParts.itemRow, the restart in app.reader.ReaderItemContent): the
     * accent as its packed colour, the arguments in the compiled caller's order (modifier before confirmedText).
     */
    @Composable
    fun slideButton(text: String, accent: Long, busy: Boolean, modifier: Modifier?, confirmedText: String?, onSlide: suspend () -> Unit) =
        SlideButton(text, Color(accent.toULong()), busy, confirmedText, modifier, onSlide)
}
