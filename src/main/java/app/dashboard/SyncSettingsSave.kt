package app.dashboard

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launched form of the contact save ([syncSettingsJob]: PUT of the edited [fields] to "/contacts/"
 * + [id] through SyncContacts off the main thread, then a reload and [onDone] true; a failure shows
 * its message as the error and hands [onDone] false). Used by the contact edit form's save,
 * ActionLambda kind 5, whose [onDone] closes the form; MealPlanViewModel.intent's edited contact.
 */
class SyncSettingsJob(
    private val viewModel: MealPlanViewModel,
    private val onDone: Function1<Boolean, Any?>,
    private val fields: Map<String, String>,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        save.startCoroutineUninterceptedOrReturn(scope, completion)

    private val save: suspend CoroutineScope.() -> Unit = {
        syncSettingsJob(viewModel, onDone, fields, id)
    }
}
