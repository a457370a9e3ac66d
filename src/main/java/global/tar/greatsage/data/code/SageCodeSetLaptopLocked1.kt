package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

/** Lock or unlock the laptop, update [CodeState] and refresh the dashboard. */
suspend fun SageCode.setLaptopLocked(on: Boolean) {
    try {
        call("POST", if (on) "/code/laptop/lock" else "/code/laptop/unlock", JsonObject(mutableMapOf()))
        // State changes only after the call succeeds. Locking clears laptopReady, while unlocking
        // keeps its old value.
        _state.update { it.copy(laptopLocked = on, laptopReady = if (on) false else it.laptopReady) }
        refreshHome()
    } catch (e: Exception) {
        fail(e)
    }
}
