package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Set one wish-list item's owned flag via POST `/cool/owned` and reload
 * the list from the response.
 */
suspend fun setCoolOwnedAction(
    context: Context,
    item: CoolItem,
    owned: Boolean,
    cooResult: MutableState<Any?>,
    pivot: MutableDoubleState,
    error: MutableState<Any?>,
    ownedToggles: MutableState<Set<String>?>,
) {
    val body = JSONObject()
        .put("id", item.id)
        .put("owned", owned)
    val response = PledgeApi.request(context, "POST", "/cool/owned", body)
    if (response.isSuccess) {
        // A failure leaves the list unchanged and sets no error.
        @Suppress("UNCHECKED_CAST") parseWishlist(cooResult as MutableState<CoolList?>, pivot, error as MutableState<String?>, response.getOrNull()!!)
    }
    // The pending toggles are cleared on both outcomes.
    ownedToggles.value = null
}

/**
 * The launched block of [setCoolOwnedAction] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class SetCoolOwnedAction(
    private val context: Context,
    private val item: CoolItem,
    private val owned: Boolean,
    private val cooResult: MutableState<Any?>,
    private val pivot: MutableDoubleState,
    private val error: MutableState<Any?>,
    private val ownedToggles: MutableState<Set<String>?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        setCoolOwnedAction(context, item, owned, cooResult, pivot, error, ownedToggles)
    }
}
