package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens a Permissive session and reports the new id back via [onResult];
 * any failure is reported as null.
 */
fun SystemViewModel.startPermissive(
    mode: String,
    questId: Long? = null,
    onResult: (Long?) -> Unit
) = viewModelScope.launch {
    // Exceptions become null, so onResult is called once unless the scope is cancelled, on viewModelScope's dispatcher.
    val id = try { withContext(Dispatchers.IO) { startPermissiveSession(mode, questId) } }
             catch (e: CancellationException) { throw e }
             catch (e: Exception) { null }
    onResult(id)
}
