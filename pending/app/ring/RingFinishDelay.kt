/*
 * Returns a coroutine block that waits one minute, then finishes the given activity.
 */
package app.ring

import global.tar.greatsage.ui.screens.ring.RingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun RingFinishDelay(activity: RingActivity): suspend CoroutineScope.() -> Unit = {
    delay(60000)
    activity.finish()
}
