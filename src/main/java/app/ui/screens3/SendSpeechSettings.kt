/*
 * Packs the English and Japanese texts and the speed into a JSON object and passes it to
 * SageApi.sendRequest.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun sendSpeechSettings(context: Context, english: MutableState<String>, japanese: MutableState<String>, speed: MutableFloatState) {
    // State values are read once here, so later edits are not sent.
    val payload = buildJsonObject {
        put("english", english.value)
        put("japanese", japanese.value)
        put("speed", speed.floatValue)
    }
    SageApi.sendRequest(context, payload)
}
