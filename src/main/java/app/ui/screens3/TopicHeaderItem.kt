/*
 * Draws a topic header: a circular back button, an "A CHAPTER ON" label, the topic's title and
 * subtitle, a rule, and a trailing spacer sized from the screen height. The LazyItemScope
 * extension does the drawing. The class of the same name holds the colours as packed Long values
 * and forwards them to the extension when invoked, converting them back to Color.
 */
package app.ui.screens3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sheet.LocalSheetPadding as LocalScreenPadding
import app.ui.screens3.topicSubtitle as houseColorName
import app.theme.AppFonts
import app.ui.components3.Icons
import common.pressClick as scaleOnPress
import java.util.Locale

@Composable
fun LazyItemScope.TopicHeaderItem(containerColor: Color, onBack: () -> Unit, iconColor: Color, subtitleColor: Color, topic: String) {
    // The top padding comes from LocalScreenPadding, so the header starts below whatever that
    // padding reserves.
    Column(Modifier.padding(top = LocalScreenPadding.current.calculateTopPadding()).padding(horizontal = 16.dp)) {
        // The 38 dp circle is outlined in containerColor, and onBack runs through scaleOnPress
        // with a pressed scale of 0.9.
        Box(
            Modifier.padding(top = 6.dp).size(38.dp).clip(CircleShape)
                .border(1.dp, containerColor, CircleShape)
                .scaleOnPress(pressedScale = 0.9f, onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.arrowBackIcon, "Back", Modifier.size(18.dp), tint = iconColor)
        }
        Column(Modifier.padding(start = 8.dp, top = 20.dp, bottom = 10.dp)) {
            Text("A CHAPTER ON", color = subtitleColor, fontSize = 11.sp, fontFamily = AppFonts.Body, letterSpacing = 0.3.sp)
            Spacer(Modifier.height(4.dp))
            // Six known topics get fixed titles. Any other topic has its first character
            // uppercased with Locale.ROOT, so "hope" becomes "Hope". An empty topic is returned as
            // is, because substring(0, 1) would throw on it.
            val title = when (topic) {
                "depression" -> "Depression"
                "anxiety" -> "Anxiety"
                "faithfulness" -> "Faithfulness"
                "faith" -> "Faith"
                "grace" -> "Grace"
                "blessings" -> "Blessings"
                else -> if (topic.length > 0) {
                    topic.substring(0, 1).uppercase(Locale.ROOT) + topic.substring(1)
                } else {
                    topic
                }
            }
            Text(title, color = iconColor, fontSize = 38.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, fontFamily = AppFonts.Title, letterSpacing = (-0.02).sp, lineHeight = 42.sp)
            Spacer(Modifier.height(6.dp))
            // The subtitle is whatever houseColorName returns for the topic, with a period
            // appended.
            Text(houseColorName(topic) + ".", color = subtitleColor, fontSize = 16.sp, fontStyle = FontStyle.Italic, fontFamily = AppFonts.Body)
            Spacer(Modifier.height(14.dp))
            Rule3()
        }
        // Reserves 16% of the screen height below the header, so an 800 dp tall screen gets a 128
        // dp spacer.
        Spacer(Modifier.height((LocalConfiguration.current.screenHeightDp * 0.16f).dp))
    }
}

/**
 * The header item as its compiled caller (QuestionListContent) builds it for LazyColumn's item:
 * the colours as their packed longs, then the back action and the topic. Hands on to the
 * composable above.
 */
class TopicHeaderItem(
    private val containerColor: Long,
    private val onBack: () -> Unit,
    private val iconColor: Long,
    private val subtitleColor: Long,
    private val topic: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable override operator fun invoke(scope: LazyItemScope) {
        // Each Long is reinterpreted as the ULong that Color packs its value into, so the same
        // bits come back as the original colour.
        scope.TopicHeaderItem(Color(containerColor.toULong()), onBack, Color(iconColor.toULong()), Color(subtitleColor.toULong()), topic)
    }
}
