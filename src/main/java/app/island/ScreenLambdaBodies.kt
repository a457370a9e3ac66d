@file:JvmName("ScreenLambdaBodies")

package app.island

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.ui.screens3.Language
import app.worry.Kugiri
import app.worry.finishKugiri
import app.worry.sealSession
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.ui.screens.kugiri.KugiriActivity
import kotlinx.coroutines.launch

/*
 * The bodies of the merged lambda ScreenLambda (app.island) that lay out more than one call. The Java class picks
 * the body by kind and calls these in their compiled form.
 */

/**
 * Kind 0, the first slot of the closed-trade result row: the result's message over the trade's side and level
 * (e.g. "Target hit" over "LONG · L2").
 */
@Composable
fun tradeResultHead(trade: ClosedTrade, text: String) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        islandLabel(text, Color.White, 15.sp, FontWeight.SemiBold)
        val detail = listOf(trade.side, trade.level).filter { it.isNotBlank() }.joinToString(" · ")
        if (detail.isNotEmpty()) {
            islandLabel(detail.uppercase(), Color.White.copy(alpha = 0.6f), 12.sp, FontWeight.Medium)
        }
    }
}

/** Kind 1, the open news island's heading: the entry's own leading content, then its title when it has one. */
@Composable
fun newsHeading(content: @Composable () -> Unit, title: String?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        content()
        if (title != null) {
            islandLabel(title, Color.White, 16.sp, FontWeight.SemiBold)
        }
    }
}

/** Kind 9, a row of the language dialog: the language's name over its native name, marked when it is the chosen one. */
@Composable
fun languageOptionRow(option: Language, selected: String?) {
    val chosen = option.code == selected
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(option.name, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = if (chosen) FontWeight.SemiBold else FontWeight.Normal)
            Text(option.nativeName, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        if (chosen) {
            Text("✓", color = MaterialTheme.colorScheme.primary, fontSize = 16.sp)
        }
    }
}

/**
 * Kind 12, the panel of the goal setup in add mode: the goals already committed (they stay; the new ones are added
 * to them), as the view model's state holds them.
 */
@Composable
fun committedGoalsPanel(uiState: State<*>) {
    val goals = (uiState.value as SystemUiState).goals
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("COMMITTED", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        if (goals.isEmpty()) {
            Text("No goals committed yet.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
        goals.forEach { goal ->
            Text(goal, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
        }
    }
}

/**
 * Kind 14's onMoveOn, on the activity's scope: the lantern is sealed at the server (SealUnsentKugiri through
 * sealSession, which also clears the running session), then the session is uploaded and the activity closes
 * (finishKugiri).
 */
fun kugiriMoveOn(activity: KugiriActivity, session: Kugiri): () -> Unit = {
    activity.lifecycleScope.launch {
        sealSession(activity, session)
        finishKugiri(activity, session)
    }
}
