package app.call

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The keys of the call keypad, row by row. */
private val KEY_ROWS = listOf("123", "456", "789", "*0#")

/**
 * The call screen's keypad panel (used by ScreenLambda4 kind 21, which CallScreen slides in at the bottom while the
 * Keypad button's flag is set): twelve round keys, each handing its character to [onKey] (the call's touch tone),
 * and a Hide button running [onHide], which clears the flag.
 */
@Composable
fun CallKeypad(modifier: Modifier, onKey: (Char) -> Unit, onHide: () -> Unit) {
    Column(
        modifier.background(Color(0xF01C1C1E), RoundedCornerShape(24.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        for (row in KEY_ROWS) {
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                for (key in row) {
                    Box(
                        Modifier.size(64.dp).background(Color(0x33FFFFFF), CircleShape).clickable { onKey(key) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(key.toString(), color = Color.White, fontSize = 26.sp)
                    }
                }
            }
        }
        TextButton(onClick = onHide) { Text("Hide", color = Color.White) }
    }
}
