@file:JvmName("InFlightTurns")

package app.ui.screens3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ChatComponents.InFlightTurn, used by ScreenLambda4's in-flight chat item, ChatScreen.kt:879, and
 * its restart lambda ChatScreenContent2. It lives here, beside the turn's card InFlightTurnCard.
 *
 * The turn being answered: the streamed [streamingText] or its [segments], the reasoning under the
 * thinking label [label] (null shows "Thinking"), and the pending options of [pendingActions] with
 * their [prompt] and [context] (a choice goes to [onChoose], dismissing to [onDismiss]). [sessionId]
 * is the session the turn belongs to. In compiled form: called with a composer and its change flags.
 */
fun InFlightTurn(
    segments: List<*>, streamingText: String, reasoning: String?, label: String?, context: String?,
    onDismiss: Function0<Unit>, sessionId: String?, pendingActions: List<*>?, prompt: String?,
    onChoose: Function1<Any?, Unit>, composer: Composer, changed: Int
) {
    val body: @Composable () -> Unit = {
        val card = InFlightTurnCard(streamingText, segments, label, reasoning, pendingActions, prompt, context, onChoose, onDismiss)
        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            card.invoke(this, currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}
