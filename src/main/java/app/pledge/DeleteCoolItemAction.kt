/*
 * Only a successful delete updates the list states, and a failure writes no error; the pending
 * confirmation is cleared either way.
 */
package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState

/**
 * Remove one wish-list item via DELETE `/cool/items/{id}` and reload
 * the list from the response.
 */
suspend fun deleteCoolItemAction(
    context: Context,
    item: CoolItem,
    cooResult: MutableState<Any?>,
    pivot: MutableDoubleState,
    error: MutableState<Any?>,
    deleteConfirm: MutableState<String?>,
) {
    val response = PledgeApi.request(context, "DELETE", "/cool/items/${item.id}", null)
    if (response.isSuccess) {
        // The isSuccess check above means getOrNull() is non-null, so the !! cannot throw.
        @Suppress("UNCHECKED_CAST") parseWishlist(cooResult as MutableState<CoolList?>, pivot, error as MutableState<String?>, response.getOrNull()!!)
    }
    deleteConfirm.value = null
}
