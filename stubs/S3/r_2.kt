// Stands in for kotlinx.coroutines.channels.ChannelKt.Channel under the short name S3.r_2, in the shortened
// "$default" form the Java callers use: e(capacity, mask, marker), where bit 0 of the mask set means the capacity
// takes its default (RENDEZVOUS); the overflow policy and the undelivered-element handler, never passed, keep theirs
// (SUSPEND, none). Of the holder's app members, b is the people page's search icon (Filled.Search), built once by its
// first caller (ScreenLambda4) and cached here; f is the focus screen's refresh chip (S3.FocusParts); d is the app
// cap sheet, CapSheet (ThinkingOrbsKt.showCapSheet).
package S3

import app.ui.components2.ThinkingOrbsKt
import kotlinx.coroutines.channels.Channel

object r_2 {
    @JvmField
    var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun <E> e(capacity: Int, mask: Int, marker: Any?): Channel<E> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onTap: () -> Unit,
          composer: androidx.compose.runtime.Composer, changed: Int) = FocusParts.refreshChip(icon, label, onTap, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(app: app.dashboard.FocusAppRow, onCap: Function1<Any?, Unit>, onClose: () -> Unit,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            ThinkingOrbsKt.showCapSheet(app, onCap, onClose)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
