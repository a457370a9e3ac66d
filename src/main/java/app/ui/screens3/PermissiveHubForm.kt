package app.ui.screens3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components2.pane
import app.ui.compose.Icons2
import app.ui.kit.PieceUtils
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission

/**
 * The scrolling body of the permissive hub, drawn over its scene (PermissiveHubBody's content).
 * Used by its caller and from the compiled form of the same body
 * (PermissiveHubContent.java): a backdrop fading in from the scene, the header, [heroHeight] dp of
 * open scene, the tutor and focus cards, the room picker ([missions], the [selected] one marked, a
 * tap hands its key to [onSelected]), the start button for the selected room ([onStart]; a bar runs
 * beneath it while the room is [loading]), the trend, habits and recent sessions, and the [drill]
 * card. [padding] is the host's content padding (its top and bottom are kept clear).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoxScope.PermissiveHubContent(
    padding: PaddingValues,
    hub: PermissiveHub,
    heroHeight: Float,
    missions: List<PermissiveMission>,
    selected: PermissiveMission?,
    context: Context,
    onSelected: (String) -> Unit,
    onStart: (PermissiveMission) -> Unit,
    loading: Boolean,
    drill: PermissiveMission?,
) {
    val paper = ThemeColors.activeScheme.paper
    Box(
        Modifier.matchParentSize().background(
            Brush.verticalGradient(0.4f to Color.Transparent, 0.58f to paper.copy(alpha = 0.42f), 1f to paper.copy(alpha = 0.64f))
        )
    )
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Zero sessions gives the tagline; otherwise a streak above one, else the session count.
        val eyebrow = when {
            hub.sessions == 0 -> "The open mic · speaking tutor"
            hub.streak > 1 -> "The open mic · ${hub.streak} days running"
            else -> "The open mic · ${hub.sessions} ${if (hub.sessions == 1) "session" else "sessions"}"
        }
        PieceUtils.PageHeader(eyebrow, "Permissive", Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp))
        Spacer(Modifier.height(heroHeight.dp))
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TutorCard(hub)
            if (!hub.focus.label.isBlank()) FocusCard(hub)
        }
        if (missions.isNotEmpty()) {
            Text(
                "PICK A ROOM",
                Modifier.padding(start = 16.dp, top = 6.dp),
                color = ThemeColors.activeScheme.muted,
                style = TextStyles.tabularBodyStyle,
            )
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Selection is matched by key, not by instance.
                missions.forEach { m -> RoomCard(m, m.key == selected?.key) { onSelected(m.key) } }
            }
        }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (selected != null) {
                StartButton(selected.title, PieceUtils.accentFor(selected.key)) { onStart(selected) }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (hub.trend.size >= 2) TrendCard(hub)
            if (hub.patterns.isNotEmpty()) HabitsCard(hub.patterns)
            if (hub.trend.isNotEmpty()) {
                Text(
                    "RECENT",
                    Modifier.padding(top = 6.dp),
                    color = ThemeColors.activeScheme.muted,
                    style = TextStyles.tabularBodyStyle,
                )
                hub.trend.take(8).forEach { RecentRow(it, hub.missions) }
            }
            if (drill != null) {
                Row(
                    Modifier.fillMaxWidth().pane(RoundedCornerShape(18.dp)).clickable { onStart(drill) }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons2.TIMER, null, Modifier.size(18.dp), tint = ThemeColors.activeScheme.muted)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(drill.title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.activeScheme.ink)
                        Text(drill.line, fontSize = 12.sp, color = ThemeColors.activeScheme.muted)
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}
