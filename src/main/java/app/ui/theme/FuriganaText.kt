package app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Used by the Japanese quiz's prompts, answers and recap words: Japanese [text] with its [reading]
 * set small above it (furigana), both centred. The reading is left out when blank or the same as
 * the text (kana needs none).
 */
@Composable
fun FuriganaText(
    text: String,
    reading: String,
    fontSize: TextUnit,
    rubyFontSize: TextUnit,
    fontFamily: FontFamily,
    color: Color,
    rubyColor: Color,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (reading.isNotBlank() && reading != text) {
            Text(reading, color = rubyColor, fontSize = rubyFontSize, fontWeight = FontWeight.Light, textAlign = TextAlign.Center)
        }
        Text(text, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, textAlign = TextAlign.Center)
    }
}
