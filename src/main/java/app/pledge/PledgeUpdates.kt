package app.pledge

import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Used by the pledge actions: load, give, record income. Hands a pledge response to the room's states as
 * [applyLoadResult] does: on success the room parsed from the response goes into [state] and the error is
 * cleared; on failure [state] keeps its room and [error] takes the failure's message.
 */
fun updateFromJson(state: MutableState<Any?>, error: MutableState<Any?>, result: Result<JSONObject>) {
    result.onSuccess {
        state.value = Pledge.fromJson(it)
        error.value = null
    }
    result.onFailure {
        error.value = it.message
    }
}
