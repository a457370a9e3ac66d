package app.ui2

import android.content.Context
import app.scene3.SnowItem
import app.scene3.SnowStation
import app.scene3.SnowWorldState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WorldRepository {
    /**
     * One shared client with 10 second connect and 25 second read timeouts.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .build()

    fun loadWorld(c: Context): SnowWorldState? {
        val p = c.getSharedPreferences("snowball_world", 0)
        val raw = p.getString("world", null) ?: return null
        // Unparsable cached JSON is treated the same as having no cached world.
        return try { parseWorld(JSONObject(raw)) } catch (e: Throwable) { null }
    }

    suspend fun fetchWorld(c: Context, force: Boolean): Result<SnowWorldState> =
        withContext(Dispatchers.IO, FetchWorldTask(c, force, null))

    @Throws(JSONException::class)
    fun parseWorld(obj: JSONObject): SnowWorldState {
        // Missing station and item arrays are read as empty lists.
        val stArr = obj.optJSONArray("stations") ?: JSONArray()
        val stations = mutableListOf<SnowStation>()
        for (i in 0 until stArr.length()) {
            // A non-object element throws JSONException, which propagates to the caller.
            val so = stArr.getJSONObject(i)
            val items = so.optJSONArray("items") ?: JSONArray()
            val list = mutableListOf<SnowItem>()
            for (j in 0 until items.length()) {
                val io = items.getJSONObject(j)
                list += SnowItem(io.optString("title"), io.optString("due"), io.optBoolean("done"))
            }
            // Missing fields fall back to defaults, with p 0.0, status "ahead" and plan
            // "snowball".
            stations += SnowStation(
                key = so.optString("key"), title = so.optString("title"), figure = so.optString("figure"),
                p = so.optDouble("p", 0.0), status = so.optString("status", "ahead"), about = so.optString("about"),
                due = so.optString("due"), items = list, plan = so.optString("plan", "snowball")
            )
        }
        // A missing days_left reads as 0, a missing overall as 0.0 and a missing stale flag as
        // false.
        return SnowWorldState(
            stations = stations, phaseName = obj.optString("phase_name"), youAreHere = obj.optString("you_are_here"),
            nextGate = obj.optString("next_gate"), deadline = obj.optString("deadline"), daysLeft = obj.optInt("days_left"),
            overall = obj.optDouble("overall", 0.0), stale = obj.optBoolean("stale")
        )
    }
}
