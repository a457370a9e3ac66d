package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.SystemNotice

/**
 * Used by ComposeBlocks kind 12, the quest ceremony host: the full-screen notice of a finished
 * quest. While not [finished] it shows the quest title and the XP gained; once [revealed] it also
 * shows the OVR and rank change and the unlocked achievements. "Continue" calls [onDone]. A
 * finished ceremony shows nothing.
 */
@Composable
fun QuestCeremony(
    notice: SystemNotice,
    revealed: Boolean,
    finished: Boolean,
    onDone: () -> Unit,
    modifier: Modifier? = null,
) {
    if (finished) return
    Box(
        (modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.88f)).padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("QUEST COMPLETE", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, letterSpacing = 2.sp)
            Text(
                notice.questTitle,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Text("+${notice.xpGained} XP", color = Color.White, fontSize = 18.sp)
            if (revealed) {
                Text("OVR ${notice.ovrFrom} \u2192 ${notice.ovrTo}", color = Color.White.copy(alpha = 0.85f), fontSize = 15.sp)
                if (notice.rankUp) {
                    Text("Rank ${notice.rankFrom} \u2192 ${notice.rankTo}", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                notice.achievements.forEach {
                    Text(it.name, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
                }
            }
            TextButton(onClick = onDone) { Text("Continue", color = Color.White) }
        }
    }
}
