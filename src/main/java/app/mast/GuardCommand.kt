package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.MastGuard

/**
 * A step of the Mast guard card (lost from the first commit; written from its callers in
 * GuardCardContent). Kind 2, "Didn't open?": Android's device admin list (the security settings),
 * [target] being the context. Kind 3, "Test it before the seal": the trading apps are held for one
 * minute as after the seal (MastGuard's grace), [target] being the card's testing state, which
 * AutoResetJob turns off again after the minute.
 */
class GuardCommand(private val kind: Int, private val guard: MastGuard, private val target: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> guard.openSecuritySettings(target as Context)
            else -> {
                guard.graceUntil = System.currentTimeMillis() + 60_000L
                (target as MutableState<Boolean>).value = true
            }
        }
    }
}
