/*
 * Fills byPhoneStage from ContactsLoader and recentsStage from CallLogLoader, each on the IO
 * dispatcher, unless the lists were already loaded or cached.
 */
package app.call

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCallLists(
    cachedValues: Triple<*, *, *>?,
    alreadyLoaded: Boolean,
    context: Context,
    byPhoneStage: MutableState<List<Any?>>,
    recentsStage: MutableState<List<Any?>>
) {
    // If either flag is set, both states are left exactly as they are.
    if (alreadyLoaded || cachedValues != null) return@loadCallLists
    // Read both local lists on IO, one after the other.
    byPhoneStage.value = withContext(Dispatchers.IO) { ContactsLoader(context, null).invokeSuspend(Unit) as List<Any?> }
    recentsStage.value = withContext(Dispatchers.IO) { CallLogLoader(context, 60, null).invokeSuspend(Unit) as List<Any?> }
}
