/*
 * Loads voice data through VoiceRepository and spreads the result into the Compose states it was
 * given. As a suspend function type, it can be passed where a coroutine block is expected.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadStateFetcher(
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val items: MutableState<List<VoiceRow>?>,
    private val title: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val rating: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = VoiceRepository.loadVoices(context)
        // A null result only sets loading to true and leaves the rows, title, subtitle and rating
        // unchanged.
        if (result == null) {
            loading.value = true
        } else {
            items.value = result.first
            title.value = result.second.first
            subtitle.value = result.second.second
            // The third element of the inner triple is converted with toFloat so it fits the float
            // state.
            rating.floatValue = result.second.third.toFloat()
        }
    }
}
