/*
 * Loads chart snapshots and the watchlist from the backend with a blocking HTTP client run on the
 * IO dispatcher, and parses the JSON into AtlasSeries values. Each request carries the device
 * token from AuthStore as a bearer header. Successful snapshots are kept in a shared in-memory
 * cache keyed by ticker, timeframe and days. Callers can read that cache before fetching. Both
 * fetch methods return Result, so network, HTTP and parsing errors become failures.
 */
package app.atlas

import android.content.Context
import app.auth.AuthStore
import com.google.mediapipe.tasks.components.containers.a_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/** Market snapshots and watchlist from the backend API. */
object MarketRepository {

    @Volatile var authToken: String? = null

    private val httpClient: OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        a_2.e(builder, 30L, TimeUnit.SECONDS, builder)
    }

    /**
     * The key is "ticker:timeframe:days"; ticker "XYZ", timeframe "1d" and days 30 give
     * "XYZ:1d:30", and null days give "XYZ:1d:null". Each value pairs the write time in
     * milliseconds with the series.
     */
    private val cache = ConcurrentHashMap<String, Pair<Long, AtlasSeries>>()

    /**
     * Throws when no device token exists. A null or blank body becomes "{}". A non-success status
     * throws the server's "error" text, or "Atlas <code>" when that is blank, so a 404 with an
     * empty body gives "Atlas 404".
     */
    private fun fetchJson(context: Context, path: String): JSONObject {
        val token = AuthStore.getDeviceToken(context) ?: error("Not signed in")
        val request = Request.Builder().apply {
            url("https://api.market-data.example$path"); header("Authorization", "Bearer $token")
        }.build()
        httpClient.newCall(request).execute().use { resp ->
            val body = resp.body?.string()?.takeIf { it.isNotBlank() } ?: "{}"
            val j = JSONObject(body)
            if (!resp.isSuccessful) error(j.optString("error").ifBlank { "Atlas ${resp.code}" })
            return j
        }
    }

    /**
     * A lookup matches only an entry fetched with the same days value, including null.
     */
    fun getCachedSnapshot(ticker: String, timeframe: String, days: Int?): AtlasSeries? =
        cache["$ticker:$timeframe:$days"]?.second

    /**
     * Missing arrays and objects become empty, so "{}" parses to a series with no candles or
     * events. Any goodDirection other than "down" counts as up. Volume is null when "v" is absent.
     * changePct is null when absent or JSON null. A blank "since" becomes "today". A null or blank
     * note becomes null.
     */
    private fun parseSnapshot(j: JSONObject): AtlasSeries {
        val candlesJson = j.optJSONArray("candles") ?: JSONArray()
        val eventsJson = j.optJSONArray("events") ?: JSONArray()
        val lastJson = j.optJSONObject("last") ?: JSONObject()
        val readJson = j.optJSONObject("read") ?: JSONObject()
        val patternsJson = readJson.optJSONArray("patterns") ?: JSONArray()

        return AtlasSeries(
            j.optString("ticker"),
            j.optString("name"),
            j.optString("unit"),
            j.optString("goodDirection", "up") != "down",
            (0 until candlesJson.length()).mapTo(ArrayList()) { i ->
                val c = candlesJson.getJSONObject(i)
                AtlasCandle(c.optString("t"), c.optDouble("o"), c.optDouble("h"), c.optDouble("l"), c.optDouble("c"), if (c.has("v")) c.optDouble("v") else null)
            },
            (0 until eventsJson.length()).mapTo(ArrayList()) { i ->
                val e = eventsJson.getJSONObject(i)
                AtlasEvent(e.optString("t"), e.optString("day"), e.optString("kind"), e.optString("label"), e.optString("tone"))
            },
            lastJson.optDouble("value", 0.0),
            lastJson.optDouble("change", 0.0),
            if (lastJson.isNull("changePct")) null else lastJson.optDouble("changePct"),
            lastJson.optString("since", "today").ifBlank { "today" },
            AtlasRead(
                readJson.optString("bias", "ranging"),
                readJson.optString("line"),
                (0 until patternsJson.length()).mapTo(ArrayList()) { patternsJson.getJSONObject(it).optString("name") },
                readJson.optInt("streak")
            ),
            j.optString("note").takeIf { !j.isNull("note") && it.isNotBlank() }
        )
    }

    @JvmName("fetchSnapshot")
    suspend fun fetchSnapshot(
        context: Context, ticker: String, timeframe: String, days: Int? = null, force: Boolean = false
    ): Result<AtlasSeries> = withContext(Dispatchers.IO) {
        runCatching {
            // Timeframe "1d" and days 30 give "?tf=1d&days=30"; with null days only "?tf=1d" is
            // sent.
            val qs = buildString {
                append("?tf=$timeframe")
                if (days != null) append("&days=$days")
            }
            // The cache is written only after parsing succeeds, so a failed fetch leaves any
            // earlier entry in place.
            parseSnapshot(fetchJson(context, "/api/atlas/snapshot/$ticker$qs")).also { cache["$ticker:$timeframe:$days"] = System.currentTimeMillis() to it }
        }
    }

    @JvmName("fetchWatchlist")
    suspend fun fetchWatchlist(context: Context): Result<List<String>> = withContext(Dispatchers.IO) {
        runCatching {
            val j = fetchJson(context, "/api/atlas/watchlist")
            // A response without "tickers" yields an empty list. Each entry must be an object, or
            // getJSONObject throws and the Result fails.
            val tickers = j.optJSONArray("tickers") ?: return@runCatching emptyList()
            (0 until tickers.length()).map { tickers.getJSONObject(it).optString("ticker") }
        }
    }
}
