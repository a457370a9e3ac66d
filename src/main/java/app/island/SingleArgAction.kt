// The Bible study content's retry, SceneContentLambda kind 0.
package app.island

import app.dashboard.AssistantViewModel

/**
 * An action on one captured value, by [kind]: 2 is the daily verse's "Try again", which reloads the verse of the
 * day even when one was held before (loadDailyVerse(force = true)). It has the one kind its caller builds.
 */
class SingleArgAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as AssistantViewModel).loadDailyVerse(true)
            else -> throw IllegalArgumentException("SingleArgAction kind $kind")
        }
    }
}
