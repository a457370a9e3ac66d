package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.SleepEntry
import app.ui.evolution.ActivityState
import app.ui.evolution.HeroStats
import app.ui.kit.PieceUtils

/**
 * One composable slot of several screens, chosen by mode, showing the value its caller captured. Used by the wellbeing focus list's last-night line (15, a SleepEntry or null), the focus screen's
 * usage access item (4, the focus view model), the evolution header's corner mark (17, the HeroStats) and the evolution activity panel (18, the ActivityState), the voice page's scene name (14,
 * the ScenePlace the page shows, in the overlay VoicePageContent fades in at the top while the scene's name is up), the curse grid card (3, the CurseGrid), the schedule grid's foot (6, the
 * page's insets), the settings' permissions page (7, the integrations' view model), update page (8, built with the home view model; the page is update section, UpdateSectionUi, which reads the
 * updater itself), about page (9, the Context) and the worry session's settled section (25, the WorryState; WorryListContent) and the kugiri form's grief dial (24, the screen's minutes;
 * LazyContentBuilder). The kinds built by callers that are not yet in the build (the chat, meeting and arcade screens) are not handled here and draw nothing.
 */
class ScreenContentLambda6(private val captured: Any?, private val mode: Int) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        when (mode) {
            // The curse screen's grid card (ScreenLambda7 kind 1): the heatmap of the grid's days.
            3 -> CurseHeatmap((captured as app.dashboard.CurseGrid).days as List<app.dashboard.CurseDayCell>)
            // The schedule grid's last item (SageLambda kind 1): room under the last row, so it scrolls clear of the
            // add button that sits the bottom inset above the screen's foot (ScheduleScreen.kt leaves 100 dp for
            // it).
            6 -> androidx.compose.foundation.layout.Spacer(
                Modifier.height(100.dp + (captured as androidx.compose.foundation.layout.PaddingValues).calculateBottomPadding()),
            )
            // The focus screen's usage access item (LazyColumnContent, while the state has no permission): the
            // usage access card, whose button opens the system's usage access settings (SettingsLauncher mode 1).
            4 -> {
                app.ui.components2.ThinkingOrbsKt.permissionCard(
                    0, androidx.compose.runtime.currentComposer,
                    SettingsLauncher(captured as app.dashboard.SageViewModel2, 1), Modifier.padding(horizontal = 16.dp),
                )
                Spacer(Modifier.height(12.dp))
            }
            15 -> LastNight(captured as SleepEntry?)
            14 -> Text(
                (captured as app.overlay.ScenePlace).label,
                color = app.theme.compose.ThemeColors.activeScheme.textSecondary,
                fontSize = 11.sp,
                letterSpacing = 1.sp,
            )
            17 -> {
                val hero = captured as HeroStats
                // The header's corner: the overall rating, its grade beneath.
                PieceUtils.HeaderMark(hero.ovr.toString(), "OVR · " + hero.grade, null)
            }
            18 -> ActivityPanel(captured as ActivityState)
            // The settings' permissions page: the integrations' permission rows.
            7 -> ToggleUtils.permissionsPage(captured as app.dashboard.IntegrationViewModel2)
            // The settings' update page: the update section (installed version, updater status, its CHECK / UPDATE /
            // INSTALL button, the download bar and the release notes) in a card, through its own restart lambda
            // (StringComposeLambda kind 3), against the update relay (UpdateInfoLoader).
            8 -> SettingsSection(
                "UPDATE", null,
                androidx.compose.runtime.internal.rememberComposableLambda(
                    1503644018, true, app.overlay.StringComposeLambda(UPDATE_RELAY, 0, 3),
                ),
            )
            // The settings' about page: the outlined card of about rows (SettingsComposable's body 2).
            9 -> SettingsSection(
                "ABOUT", null,
                androidx.compose.runtime.internal.rememberComposableLambda(
                    -1315517546, true, SettingsComposable(captured as android.content.Context, 2),
                ),
            )
            // The kugiri form's second step (LazyContentBuilder's third item, KugiriScreen.kt): how long to grieve,
            // set on the screen's grief dial (1 to 30 minutes) into the screen's minutes state.
            24 -> {
                val minutes = captured as androidx.compose.runtime.MutableIntState
                Spacer(Modifier.height(18.dp))
                app.worry.Step("2", "How long to grieve")
                app.worry.GriefDial(minutes.intValue) { minutes.intValue = it }
            }
            // The worry session's settled section (WorryListContent adds it whenever the state has settled worries,
            // sealed or not): the SETTLED label and a row a settled worry.
            25 -> {
                val state = captured as app.worry.WorryState
                Column(Modifier.fillMaxWidth().padding(top = 24.dp)) {
                    Text("SETTLED", color = Color(app.worry.mutedColor.toULong()))
                    state.settled.forEach { app.worry.SettledRow(it) }
                }
            }
            else -> Unit
        }
    }
}

/** The update relay the updater callers ask (UpdateInfoLoader): GET /app/version, then its files. */
private const val UPDATE_RELAY = "https://updates.example"

/** The last logged night: how long and how it was, or a note that none is logged yet. */
@Composable
private fun LastNight(last: SleepEntry?) {
    val muted = LocalContentColor.current.copy(alpha = 0.6f)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("LAST NIGHT", fontSize = 11.sp, color = muted, letterSpacing = 1.sp)
        if (last == null) {
            Text("No night logged yet.", fontSize = 14.sp, color = muted)
        } else {
            val minutes = last.durationMin ?: 0
            val length = if (minutes > 0) "${minutes / 60}h ${minutes % 60}m" else "—"
            Text(length, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            val span = if (last.wakeTime != null) "${last.bedtime} → ${last.wakeTime}" else "in bed since ${last.bedtime}"
            Text("$span · ${last.quality}", fontSize = 13.sp, color = muted)
        }
    }
}

/**
 * The activity panel: how many of the shown days had activity, one cell a day (a week a column,
 * brighter for more), and the longest and current streaks.
 */
@Composable
private fun ActivityPanel(activity: ActivityState) {
    val muted = LocalContentColor.current.copy(alpha = 0.6f)
    val lit = MaterialTheme.colorScheme.primary
    Row(Modifier.fillMaxWidth()) {
        Text("ACTIVITY", fontSize = 11.sp, color = muted, letterSpacing = 1.sp, modifier = Modifier.weight(1f))
        Text("${activity.showed} of ${activity.of} days", fontSize = 11.sp, color = muted)
    }
    Spacer(Modifier.height(10.dp))
    val days = activity.levels.map { (it as Number).toInt() }
    val top = days.maxOrNull()?.coerceAtLeast(1) ?: 1
    Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        days.chunked(7).forEach { week ->
            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                week.forEach { n ->
                    val tone = if (n <= 0) Color.Gray.copy(alpha = 0.18f) else lit.copy(alpha = 0.3f + 0.7f * n / top)
                    Box(Modifier.size(9.dp).background(tone, RoundedCornerShape(2.dp)))
                }
            }
        }
    }
    Spacer(Modifier.height(10.dp))
    Text("Longest ${activity.longest} · Current ${activity.current}", fontSize = 13.sp)
}
