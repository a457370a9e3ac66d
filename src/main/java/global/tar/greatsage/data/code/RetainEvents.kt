/*
 * Three event loops run as launched children of the scope while "oc" runs inline, so this returns
 * when that loop ends.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.retainEvents() {
    launch { SageCode.runEvents("cc") }
    launch { SageCode.runEvents("cu") }
    launch { SageCode.runEvents("lc") }
    SageCode.runEvents("oc")
}
