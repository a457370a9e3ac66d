package app.worry

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun ParkTopicEffect(
    topic: String,
    timerMinutes: Int,
    context: Context,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    onDismiss: () -> Unit,
) {
    // Reruns for each new topic. Success clears the error and dismisses. Failure clears loading,
    // records the message and stays open.
    LaunchedEffect(topic) {
        WorryScheduler.parkTopic(context, topic, timerMinutes, fromLive = true)
            .onSuccess {
                loading.value = false
                error.value = null
                onDismiss()
            }.onFailure {
                loading.value = false
                error.value = it.message
            }
    }
}
