package app.ui.screens3

import android.content.SharedPreferences
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.components2.pane

/**
 * The focus screen's session item (used by LazyColumnContent, which puts it under the caps summary with the session flag, the screen's preferences and the clock's three holders: the
 * session's end, now and its length, the same holders the headline pane counts down from). Idle, it offers a deep-work block of 25, 50 or 90 minutes; a tap starts it from now (end and
 * length set, and kept in the preferences so the session outlives the screen). In a session it shows when it ends and "End now", which ends it at once (the end cleared). The block
 * lengths are this file's choice; the pieces name none.
 */
class FocusScreenLambda(
    private val active: Boolean,
    private val prefs: SharedPreferences,
    private val sessionEnd: MutableLongState,
    private val now: MutableLongState,
    private val sessionLength: MutableLongState,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The caller's flags are for its item scope: 0 has the body compare what it reads.
        @Suppress("UNCHECKED_CAST")
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private fun start(minutes: Int) {
        // Block start (ActionLambda kind 7): the length, the end from now, both kept in the preferences, and
        // the wake cue.
        app.actions.ActionLambda(prefs, sessionLength, sessionEnd, 7).invoke(minutes)
        now.longValue = System.currentTimeMillis()
    }

    private fun stop() {
        // End (UiActionLambda kind 8): the end cleared in memory and in the preferences, so the clock
        // (TimeoutWatcher) sees no deadline and cues no celebration.
        app.actions.UiActionLambda(8, prefs, sessionEnd).invoke()
        now.longValue = System.currentTimeMillis()
    }

    private companion object {
        val blocks = listOf(25, 50, 90)

        val body: @Composable (FocusScreenLambda) -> Unit = { item ->
            val scheme = ThemeColors.activeScheme
            val ink = Color(scheme.textPrimary.toULong())
            val soft = Color(scheme.textSecondary.toULong())
            val accent = Color(scheme.accent.toULong())
            Column(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    .pane(RoundedCornerShape(16.dp)).padding(16.dp),
            ) {
                Text("DEEP WORK", color = soft, fontSize = 10.sp, letterSpacing = 1.5.sp)
                if (item.active) {
                    val ends = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(java.util.Date(item.sessionEnd.longValue))
                    Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
                        Text("In session until $ends", Modifier.weight(1f), color = ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        Text("End now", Modifier.clickable { item.stop() }, color = accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                } else {
                    Text("Start a block. The cabin lights while it runs.", Modifier.padding(top = 6.dp), color = ink, fontSize = 14.sp)
                    Row(Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (minutes in blocks) {
                            Text(
                                "$minutes min",
                                Modifier.pane(RoundedCornerShape(12.dp)).clickable { item.start(minutes) }
                                    .padding(horizontal = 14.dp, vertical = 8.dp),
                                color = accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
            androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 12.dp))
        }
    }
}
