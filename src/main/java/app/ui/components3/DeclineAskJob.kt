package app.ui.components3

import android.content.Context
import global.tar.greatsage.data.SecretBox
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Used by the secret card's Decline, launched in the card's scope: declines [ask] without saving it
 * (SecretBox.decline, which also drops it from the pending asks).
 */
class DeclineAskJob(
    private val context: Context,
    private val ask: SecretBox.Ask,
) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, ask: SecretBox.Ask, completion: Continuation<*>?) : this(context, ask)

    override suspend fun invoke(scope: CoroutineScope) {
        SecretBox.decline(context, ask)
    }
}
