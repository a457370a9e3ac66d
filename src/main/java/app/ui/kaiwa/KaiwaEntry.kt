package app.ui.kaiwa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The inside of the Japanese quiz's card that opens the conversation practice (kaiwa): its name and
 * what it is. Used by the card's tap opens the kaiwa panel.
 */
@Composable
fun KaiwaEntryContent() {
    Column(Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
        Text("会話 Kaiwa", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Talk it through: a short conversation in Japanese, one line at a time.",
            fontSize = 13.sp,
            color = LocalContentColor.current.copy(alpha = 0.7f),
        )
    }
}
