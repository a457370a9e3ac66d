package app.system

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.kit.PieceUtils
import global.tar.greatsage.data.JaSchemeInfo
import global.tar.greatsage.data.SanctuaryState
import global.tar.greatsage.data.SystemQuest

/**
 * The system board's pieces the board body (`app.ui.screens3.SystemBoardBody`) calls: a door tile
 * and the sanctuary card.
 */
object SystemDoors {
    /** A door: its [icon], [title] and the one-line [label] under it; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun DoorTile(icon: ImageVector, title: String, label: String, onClick: () -> Unit, modifier: Modifier) {
        val shape = RoundedCornerShape(14.dp)
        Column(
            modifier.clip(shape)
                .background(Color.White.copy(alpha = 0.08f))
                .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                .clickable(onClick = onClick)
                .padding(12.dp),
        ) {
            Icon(icon, contentDescription = title, tint = Color.White, modifier = Modifier.size(20.dp))
            Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, modifier = Modifier.padding(top = 6.dp))
            Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /**
     * The sanctuary card while a sanctuary is active: its day of days, the run it holds ([currentStreak]) and the
     * day it resumes; a tap runs [onTap].
     */
    @JvmStatic
    @Composable
    fun SanctuaryCard(sanctuary: SanctuaryState, currentStreak: Int, onTap: () -> Unit) {
        val resumes = sanctuary.resumesOn?.let { " Resumes $it." } ?: ""
        PieceUtils.GlassRow(
            "Sanctuary",
            Modifier.clickable(onClick = onTap),
            "Day ${sanctuary.day} of ${sanctuary.days}; the run holds at $currentStreak.$resumes",
        )
    }
}

/**
 * The system screen's vault sheet (`app.lists.ListUtils.VaultSheet`), the shell its
 * content lambdas show (the FUEL sheet's, `$this$VaultSheet`): a sheet over the screen with its [title] and a Close
 * that runs [onDismiss] (as does a tap outside or back), over the [content] column.
 */
object SystemSheets {
    @JvmStatic
    @Composable
    fun VaultSheet(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        app.chart.Layer(onDismiss) {
            val shape = RoundedCornerShape(20.dp)
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(12.dp).clip(shape)
                    .background(Color(0xFF101216))
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp, modifier = Modifier.weight(1f))
                    TextButton(onClick = onDismiss) { Text("Close") }
                }
                content()
            }
        }
    }

    /**
     * The JAPANESE vault sheet's body (`app.lists.ListUtils.JapaneseSection`), used by VaultSheetContent kind
     * 0: the lessons done today, the current scheme ([scheme]: its number, done of total, percent, lesson and
     * pass line) and the Japanese [quests], each a row whose tap hands the quest to [onPick].
     */
    @JvmStatic
    @Composable
    fun JapaneseSection(quests: List<SystemQuest>, lessonsToday: Int, scheme: JaSchemeInfo?, onPick: (SystemQuest) -> Unit) {
        Text("$lessonsToday lesson${if (lessonsToday == 1) "" else "s"} today", color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
        if (scheme != null) {
            Text("Scheme ${scheme.n} · ${scheme.done}/${scheme.total} · ${scheme.percent}%", color = Color.White, fontSize = 13.sp)
            if (scheme.lesson.isNotBlank()) Text(scheme.lesson, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            if (scheme.pass.isNotBlank()) Text(scheme.pass, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
        }
        for (quest in quests) {
            PieceUtils.GlassRow(quest.title, Modifier.clickable { onPick(quest) }, "${quest.status} · ${quest.rewardXp} XP")
        }
    }
}
