package global.tar.greatsage.data

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import app.auth.AuthStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Pending secret requests for this instance: lists them, saves a value for one,
 * or declines it.
 */
object SecretBox {
    /** A pending secret request. */
    data class Ask(
        val id: String,
        val name: String,
        val purpose: String,
        val destination: String,
        val kind: String,
        val room: String,
        val sid: String?,
        val dir: String?,
    )

    /** Live list of pending requests. */
    val pending = mutableStateListOf<Ask>()

    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun token(context: Context) = AuthStore.getDeviceToken(context) ?: ""

    /** Adds a request unless one with the same id is already pending. */
    fun add(ask: Ask) {
        if (pending.none { it.id == ask.id }) pending.add(ask)
    }

    /** Posts the value for [ask]; on success removes it from [pending] and
     *  returns the destination the server reports (or the ask's own). */
    suspend fun save(context: Context, ask: Ask, value: String): String = withContext(Dispatchers.IO) {
        val body = JSONObject().put("value", value).toString()
            .toRequestBody("application/json".toMediaType())
        val req = Request.Builder()
            .url("https://api.backend.example/code/secrets/${ask.id}")
            .header("Authorization", "Bearer ${token(context)}")
            .post(body).build()
        http.newCall(req).execute().use { resp ->
            val o = runCatching { JSONObject(resp.body?.string().orEmpty()) }.getOrDefault(JSONObject())
            if (!resp.isSuccessful) throw IllegalStateException(o.optString("error", "Not saved"))
            // Removes the ask only after a successful response, so a failed save keeps it pending
            // for another try. The state list is changed on Main.
            withContext(Dispatchers.Main) { pending.removeAll { it.id == ask.id } }
            o.optString("destination", ask.destination)
        }
    }

    /** Declines [ask] without saving; it leaves [pending] even if the request fails. */
    suspend fun decline(context: Context, ask: Ask): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val req = Request.Builder()
                .url("https://api.backend.example/code/secrets/${ask.id}/decline")
                .header("Authorization", "Bearer ${token(context)}")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
            http.newCall(req).execute().close()
        }
        // Runs even when the call above threw, so a declined ask always leaves the list. Returns
        // true only if an entry with this id was still pending.
        withContext(Dispatchers.Main) { pending.removeAll { it.id == ask.id } }
    }

    /** Replaces [pending] with this instance's pending requests from the server. */
    suspend fun refresh(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            val req = Request.Builder()
                .url("https://api.backend.example/code/secrets")
                .header("Authorization", "Bearer ${token(context)}").build()
            http.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return@runCatching
                val arr = JSONObject(resp.body?.string().orEmpty()).optJSONArray("requests") ?: return@runCatching
                val list = ArrayList<Ask>(arr.length())
                for (i in 0 until arr.length()) list.add(parse(arr.getJSONObject(i)))
                // Server duplicates are kept here, unlike in add.
                withContext(Dispatchers.Main) { pending.clear(); pending.addAll(list) }
            }
        }
    }

    /**
     * Blank sid or dir become null. Room is "code" when the key is absent, and missing strings
     * become "".
     */
    fun parse(o: JSONObject) = Ask(
        id = o.optString("id"), name = o.optString("name"),
        purpose = o.optString("purpose"), destination = o.optString("destination"),
        kind = o.optString("kind"), room = o.optString("room", "code"),
        sid = o.optString("sid").takeIf { !o.isNull("sid") && it.isNotBlank() },
        dir = o.optString("dir").takeIf { !o.isNull("dir") && it.isNotBlank() },
    )
}
