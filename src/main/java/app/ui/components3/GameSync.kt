package app.ui.components3

import app.auth.AuthStore
import app.overlay.StepCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * Used by the contact tool card. Writes a contact's own fields back to the backend in the background: the contact is found by its
 * name in the contacts list, then its fields are patched (personalMood, intimacy as the name of the ContactIntimacy stage, which
 * ContactIntimacy.fromName reads back). Without an application context or a device token, or when no contact has that name,
 * nothing is sent; a failed request is dropped (the card's own state stays).
 */
object GameSync {
    private const val BASE_URL = "https://api.service.example"
    private val http = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateContactMood(name: String, mood: String) = patchContact(name, "personalMood", mood)

    fun updateContactIntimacy(name: String, stage: Enum<*>) = patchContact(name, "intimacy", stage.name)

    private fun patchContact(name: String, field: String, value: String) {
        scope.launch {
            runCatching {
                val context = StepCounter.appContext ?: return@launch
                val token = AuthStore.getDeviceToken(context) ?: return@launch
                val search = Request.Builder()
                    .url("$BASE_URL/contacts?search=${URLEncoder.encode(name, "UTF-8")}")
                    .header("Authorization", "Bearer $token").get().build()
                val listed = http.newCall(search).execute().use { it.body?.string() } ?: return@launch
                val contact = Json.parseToJsonElement(listed).jsonObject["contacts"]?.jsonArray
                    ?.map { it.jsonObject }
                    ?.firstOrNull { it["name"]?.jsonPrimitive?.content.equals(name, ignoreCase = true) }
                    ?: return@launch
                val id = contact["id"]?.jsonPrimitive?.content ?: return@launch
                val body = JsonObject(mapOf(field to JsonPrimitive(value))).toString()
                val patch = Request.Builder().url("$BASE_URL/contacts/$id")
                    .header("Authorization", "Bearer $token")
                    .patch(body.toRequestBody("application/json".toMediaType())).build()
                http.newCall(patch).execute().close()
            }
        }
    }
}
