package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.PermissiveReport

/**
 * A finished session whose debrief is not written yet (the report came back without one): what the report
 * already holds (time spoken, words, pace, fluency, XP earned unless the run was interrupted), a note that the
 * debrief is still being written, and [onClose]. Used by SceneContentLambda kind 1.
 */
@Composable
fun PendingDebrief(report: PermissiveReport, onClose: () -> Unit) {
    val metrics = report.metrics
    val minutes = metrics.spokenMs / 60000
    val seconds = metrics.spokenMs / 1000 % 60
    Column(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).systemBarsPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("SESSION DONE \u00b7 ${minutes}M ${seconds}S SPOKEN", color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, letterSpacing = 1.2.sp)
        Text("${metrics.words} words \u00b7 ${metrics.wpm} wpm \u00b7 fluency ${report.fluencyScore}", color = Color.White, fontSize = 17.sp)
        if (!report.interrupted && report.xp > 0) {
            Text("+${report.xp} XP", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(8.dp))
        CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
        Text("Writing your debrief\u2026", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        Text(
            "Close",
            Modifier.clip(RoundedCornerShape(999.dp)).background(Color.White).clickable(onClick = onClose)
                .padding(horizontal = 18.dp, vertical = 9.dp),
            color = Color.Black,
            fontSize = 15.sp,
        )
    }
}
