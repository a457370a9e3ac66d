/*
 * When run as a coroutine, passes the loader's text and false to a0_2.r; the scope argument goes
 * unused.
 */
package app.ui.screens3

import app.dashboard.WorryLoader
import kotlinx.coroutines.CoroutineScope

class TextCheckJob(val dashboard: WorryLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.glance.appwidget.protobuf.a0_2.r(dashboard.text, false)
    }
}
