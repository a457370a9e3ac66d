/*
 * Waits five seconds, then shows the permission prompt; cancelling the coroutine during the wait
 * skips it.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.delay

internal suspend fun showAskAfterDelay(perm: CodePermission) { delay(5_000); SageCode.showAsk(perm) }
