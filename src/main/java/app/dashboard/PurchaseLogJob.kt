package app.dashboard

import app.ui.components3.formatMoney
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseLogJob(
    private val price: Double?,
    private val item: ShoppingItem,
    private val vm: TaskViewModel,
    private val itemId: String,
) : suspend (CoroutineScope) -> Unit {
    // As the shopping list launches it (DispatchLambda); itemId carries the request body it builds.
    constructor(price: Double?, item: ShoppingItem, vm: TaskViewModel, itemId: String, completion: Continuation<*>?) : this(price, item, vm, itemId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // 1. Purchase at the server; a null answer means it couldn't be reached.
        val ok = withContext(Dispatchers.IO) { ShoppingBoughtRequest(vm, item, itemId, null).invokeSuspend(Unit) }

        // 2. Only a known price is logged: the given one, else the item's own.
        val logged = price ?: item.price
        // Only null from the request counts as failure; any other answer is treated as bought.
        val message = when {
            // Checked first, so an unreachable server hides any price message.
            ok == null -> "Couldn't reach the server. Try again."
            logged != null ->
                "Bought. Logged ${formatMoney(logged, item.currency)} in expenses."
            else ->
                "Bought. No price on it, so no expense was logged."
        }
        vm.stateFlow.update(null, TaskUiState.copy(vm.stateFlow.value as TaskUiState, null, null, false, message, false, null, 0x37))
        // Reloads on every path, including when the server was unreachable.
        vm.refresh()
    }
}
