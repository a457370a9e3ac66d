package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used by its coroutine (SendSwitchRequest: POST /evolution/switch with the key and its state) and its
 * caller, the evolution page's tongue passports: posts the switch, then loads the board again so the
 * page shows the tongue's new state.
 */
fun DashboardViewModel2.setSwitch(key: String, on: Boolean) {
    viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        (SendSwitchRequest(this@setSwitch, key, on, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        refresh()
    }
}
