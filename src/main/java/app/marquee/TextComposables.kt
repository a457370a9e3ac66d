package app.marquee

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import app.music.MarqueeContent
import compat.compose.textUnit

/**
 * Used by app.music.TextComposable's kind 0, the music island's marquee line. Colour and font size come in raw
 * (Color and TextUnit as Long), the style as a boxed FontStyle.
 */
object TextComposables {
    /**
     * One line of [text] in [color] at [fontSize] that stands still when it fits and otherwise slides sideways
     * at [speedDp] dp per second, waiting [pauseMillis] before each pass: the marquee body, MarqueeContent, in a
     * box the width it is given, clipped to it.
     */
    @JvmStatic
    @Composable
    fun MarqueeText(
        text: String,
        color: Long,
        fontSize: Long,
        modifier: Modifier,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        speedDp: Float,
        pauseMillis: Int,
    ) {
        val style = TextStyle(
            color = Color(color.toULong()),
            fontSize = textUnit(fontSize),
            fontStyle = fontStyle as FontStyle?,
            fontWeight = fontWeight,
        )
        val measurer = rememberTextMeasurer()
        val density = LocalDensity.current
        BoxWithConstraints(modifier.clipToBounds()) {
            val body = remember(measurer, text, style, density, pauseMillis, speedDp) {
                MarqueeContent(measurer, text, style, density, pauseMillis, speedDp)
            } as @Composable BoxWithConstraintsScope.() -> Unit
            body()
        }
    }
}
