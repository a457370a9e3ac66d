package global.tar.greatsage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components3.AchievementEarned
import app.ui.components3.LevelUpEvent
import app.ui.components3.ReadingState
import app.ui.components3.ShellStateHolder
import app.ui.components3.SkillAcquiredEvent
import app.ui.components3.speechWaitJob
import app.ui.components3.ttsIdleWatcher
import app.ui.components3.ttsPlaybackWatcher
import kotlinx.coroutines.delay

/**
 * The app's pages with Sage's overlay over them: the event SageOverlayState holds (a skill, a trait, a level, an achievement) is shown over the centre of the pages
 * until it is tapped away or its time is up; "analyzing" stays until the work that showed it replaces or dismisses it; a success or an error gets its own mark
 * (DictateScreenKt.SuccessOverlay / errorOverlay). Used by GreatSageApp, which wraps the scaffold in it and SageOverlayState / SageOverlayEvent.
 *
 * The running app's own events come through the shell state, [ShellStateHolder], which the dashboard's SageEventHandler sets
 * for a gateway's SkillAcquired, LevelUp and AchievementEarned (and has Sage announce): the event's overlay is shown (the
 * skill, level and achievement cards, DictateScreenKt.skillAcquiredOverlay / LevelUpOverlay,
 * showAchievementEarnedOverlay) while waiter for it runs, which clears the shell once the announcement is over
 * (ttsPlaybackWatcher, speechWaitJob, ttsIdleWatcher: each waits up to 3 s for Sage to start speaking, then until it
 * stops). The handler's quiet notices (a trait's rise, "+2 Discipline") wait in [ReadingState]: they are stacked at the
 * top, each a SubtleXpNotificationItem, gone after 2.5 s or on a tap, as the other version's notices are.
 */
@Composable
fun SageOverlayHost(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        // A success or an error has its own mark (the app's layers' SuccessOverlay and errorOverlay).
        app.ui.components.DictateScreenKt.SuccessOverlay()
        app.ui.components.DictateScreenKt.errorOverlay()
        val event = SageOverlayState.currentEvent
        if (event != null && event !is SageOverlayEvent.Success && event !is SageOverlayEvent.Error) {
            if (event !is SageOverlayEvent.Analyzing) {
                LaunchedEffect(event) {
                    delay(2600)
                    if (SageOverlayState.currentEvent == event) SageOverlayState.dismiss()
                }
            }
            val (title, detail) = overlayText(event)
            Column(
                Modifier.align(Alignment.Center)
                    .background(Color(0xE6101418), RoundedCornerShape(18.dp))
                    .clickable { SageOverlayState.dismiss() }
                    .padding(horizontal = 28.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                if (detail != null) Text(detail, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            }
        }
        val context = LocalContext.current
        when (val shell = ShellStateHolder.state.value) {
            is SkillAcquiredEvent -> {
                LaunchedEffect(shell) { ttsPlaybackWatcher(context) }
                app.ui.components.DictateScreenKt.skillAcquiredOverlay(shell.xpAwarded, 0, currentComposer, shell.skillName, shell.rarity)
            }
            is LevelUpEvent -> {
                LaunchedEffect(shell) { speechWaitJob(context) }
                app.ui.components.DictateScreenKt.LevelUpOverlay(shell.newLevel, 0, currentComposer, shell.skillName, shell.newRank)
            }
            is AchievementEarned -> {
                LaunchedEffect(shell) { ttsIdleWatcher() }
                app.ui.components.DictateScreenKt.showAchievementEarnedOverlay(shell.name, shell.icon, shell.xpBonus, shell.card)
            }
            else -> Unit
        }
        val notices = ReadingState.notifications.value
        if (notices.isNotEmpty()) {
            Column(
                Modifier.align(Alignment.TopCenter).fillMaxWidth().statusBarsPadding().padding(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                for (notice in notices) {
                    key(notice) {
                        val dismiss = { ReadingState.dismiss(notice) }
                        LaunchedEffect(notice) {
                            delay(2_500L)
                            dismiss()
                        }
                        app.ui.components.DictateScreenKt.SubtleXpNotificationItem(notice, dismiss)
                    }
                }
            }
        }
    }
}

/** The overlay's heading and detail line for [event]. */
private fun overlayText(event: SageOverlayEvent): Pair<String, String?> = when (event) {
    is SageOverlayEvent.SkillAcquired ->
        "SKILL ACQUIRED" to (event.skillName + " · " + event.rarity + if (event.xpAwarded > 0) " · +${event.xpAwarded} XP" else "")
    is SageOverlayEvent.TraitUp -> "TRAIT UP" to "${event.traitName} → ${event.newValue}"
    is SageOverlayEvent.Analyzing -> event.message to null
    SageOverlayEvent.Success -> "SUCCESS" to null
    is SageOverlayEvent.Error -> event.message to null
    is SageOverlayEvent.LevelUp ->
        "LEVEL ${event.newLevel}" to listOfNotNull(event.newRank, event.skillName).joinToString(" · ").ifEmpty { null }
    is SageOverlayEvent.AchievementEarned -> "${event.icon} ${event.name}" to "+${event.xpBonus} XP"
}
