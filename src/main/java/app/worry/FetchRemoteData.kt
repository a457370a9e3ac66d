package app.worry

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Settles a parked worry: posts its [outcome] ("act", "ask" or "let_go") with the next [action], whom to ask
 * ([who]) and the [options] written in for the worry [store] (SettleItemLambda through [settleWorry]:
 * `/worry/items/<id>/settle`, beside the `/worry` load the screen runs), then runs [onDone] once the post went
 * through. Used by OutcomeLauncher, the worry session's thought card buttons.
 */
class FetchRemoteData(
    private val appContext: Context,
    private val store: WorryItem,
    private val outcome: String,
    private val action: String,
    private val who: String,
    private val options: String,
    private val onDone: Function0<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        settle.startCoroutineUninterceptedOrReturn(scope, completion)

    private val settle: suspend CoroutineScope.() -> Unit = {
        val result = settleWorry(appContext, store.id, outcome, action, who, options)
        if (result.isSuccess) onDone.invoke()
    }
}
