/*
 * Suspends the calling coroutine for 400 milliseconds, then returns with no other effect.
 */
package app.ui.screens3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayLambda : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
            delay(400)
    }
}
