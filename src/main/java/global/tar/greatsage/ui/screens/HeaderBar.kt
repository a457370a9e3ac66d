package global.tar.greatsage.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.Doto
import global.tar.greatsage.ui.theme.SpaceMono

/**
 * A screen's top bar, used by FocusScreen, white on black: a back arrow that calls [onNavigateBack],
 * the [title] over its [sub] line, and the [right] slot at the end of the row.
 */
@Composable
fun HeaderBar(
    title: String,
    sub: String,
    onNavigateBack: () -> Unit,
    right: @Composable () -> Unit = {},
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "←",
            color = Color.White,
            fontSize = 18.sp,
            modifier = Modifier.clickable(onClick = onNavigateBack).padding(end = 12.dp),
        )
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontSize = 22.sp, fontFamily = Doto, fontWeight = FontWeight.Bold)
            Text(sub, color = Color(0xFF8A8A8A), fontSize = 10.sp, fontFamily = SpaceMono, letterSpacing = 1.sp)
        }
        right()
    }
}
