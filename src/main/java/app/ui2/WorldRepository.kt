/*
 * Loads, fetches and parses the world state. Cached JSON is read from the same preferences file
 * that also holds the seen progress. Fetching happens on the IO dispatcher. Parsing turns a JSON
 * object into stations with their items plus summary fields, and it fills in defaults for any
 * missing value.
 */
package app.ui2

import android.content.Context
import app.scene3.SnowItem
import app.scene3.SnowStation
import app.scene3.SnowWorldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WorldRepository {
    /**
     * One client with 10 s connect and 25 s read timeouts is shared by every caller.
     */
    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .build()

    fun loadWorld(c: Context): SnowWorldState? {
        val p = c.getSharedPreferences("snowball_world", 0)
        val raw = p.getString("world", null) ?: return null
        // Any parse failure, such as malformed JSON, yields null just like an absent entry.
        return try { parseWorld(JSONObject(raw)) } catch (e: Throwable) { null }
    }

    @JvmName("fetchWorld")
    suspend fun fetchWorld(c: Context, force: Boolean): Result<SnowWorldState> =
        withContext(Dispatchers.IO, FetchWorldLambda(c, force, null) as suspend CoroutineScope.() -> Result<SnowWorldState>)

    @JvmStatic @Throws(JSONException::class)
    fun parseWorld(obj: JSONObject): SnowWorldState {
        // A missing stations or items array counts as empty. A missing string becomes the empty
        // string.
        val stArr = obj.optJSONArray("stations") ?: JSONArray()
        val stations = mutableListOf<SnowStation>()
        for (i in 0 until stArr.length()) {
            // A non-object array element makes getJSONObject throw JSONException, which is the
            // exception this method declares.
            val so = stArr.getJSONObject(i)
            val items = so.optJSONArray("items") ?: JSONArray()
            val list = ArrayList<SnowItem>()
            for (j in 0 until items.length()) {
                val io = items.getJSONObject(j)
                list += SnowItem(io.optString("title"), io.optString("due"), io.optBoolean("done"))
            }
            // Progress defaults to 0.0, status to "ahead" and plan to "snowball".
            stations += SnowStation(
                so.optString("key"), so.optString("title"), so.optString("figure"),
                so.optDouble("p", 0.0), so.optString("status", "ahead"), so.optString("about"),
                so.optString("due"), list, so.optString("plan", "snowball")
            )
        }
        // A missing days_left gives 0, overall gives 0.0 and stale gives false.
        return SnowWorldState(
            stations, obj.optString("phase_name"), obj.optString("you_are_here"),
            obj.optString("next_gate"), obj.optString("deadline"), obj.optInt("days_left"),
            obj.optDouble("overall", 0.0), obj.optBoolean("stale")
        )
    }
}
