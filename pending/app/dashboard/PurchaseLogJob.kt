package app.dashboard

import app.ui.components3.formatMoney
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseLogJob(
    private val price: Double?,
    private val item: ShopItem,
    private val vm: ShoppingViewModel,
    private val itemId: String,
) {
    suspend fun run() {
        // 1. Purchase at the server; a null answer means it couldn't be reached.
        val ok = withContext(Dispatchers.IO) { ShoppingBoughtRequest(vm, item, itemId) }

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
        vm.stateFlow.value = vm.stateFlow.value.copy(notice = message)
        // Reloads on every path, including when the server was unreachable.
        vm.refresh()
    }
}
