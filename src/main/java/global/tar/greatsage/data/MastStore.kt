/*
 * Client for a trading-guard backend: each suspend method sends a JSON request with the stored
 * bearer token over one shared OkHttpClient, then either returns the raw reply or parses it into
 * the nested data classes. Snapshot state read by Compose (status, loading, history, analytics,
 * journal, money) lives in mutableStateOf fields that refresh, loadHistory and loadJournal
 * overwrite. The equity and candle caches keep the last non-empty reply per key, so a failed
 * request can still return data. Most traffic goes through the private call helper on the IO
 * dispatcher. The JSONObject extensions d, dn, sn and flag turn absent or JSON-null fields into
 * defaults or nulls.
 */
package global.tar.greatsage.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.auth.AuthStore
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import q4.h_2
import coil.request.ImageRequest

/**
 * A single process-wide instance, so its state fields and caches are shared by every caller in the
 * app.
 */
object MastStore {

    /**
     * Setup checklist taken from the status reply. metaapiToken and derivToken stay null when none
     * of their accepted keys is present, so "not reported" can be told apart from false.
     */
    data class Setup(val mt5Password: Boolean, val deriv2fa: Boolean, val sealed: Boolean, val telegram: Boolean, val discord: Boolean, val withdrawAddress: String?,
                val passwordChanged: Boolean = false, val connected: Boolean = false, val guardReady: Boolean = false,
                val twofaValid: Boolean = false, val metaapiToken: Boolean? = null, val derivToken: Boolean? = null)

    /**
     * Built both by code() and by parse(), from the same camelCase keys in each reply.
     */
    data class Access(val sealed: Boolean, val active: Boolean, val purpose: String?, val until: String?, val waitingFrom: String?, val hasSecret: Boolean)

    /**
     * Parsed snapshot of /mast/status, built only by parse. That function fills the trailing
     * defaulted fields by name, except server, which it never sets, so server stays null.
     */
    data class Status(
        val connected: Boolean, val paper: Boolean, val error: String?, val started: Boolean, val anchor: String?,
        val today: String, val tradingDay: Boolean, val nextTradingDay: String?,
        val schedule: List<Pair<String, Boolean>>,
        val balance: Double?, val equity: Double?, val baseline: Double?, val startBalance: Double?,
        val levelsAllowed: List<String>, val tradesToday: Int, val maxTrades: Int,
        val riskUsed: Double, val riskCap: Double, val riskLeft: Double,
        val weekRealized: Double, val weekCap: Double, val weekLeft: Double, val weekLocked: Boolean,
        val open: List<Trade>,
        val access: Access,
        val setup: Setup,
        val pendingRuleChanges: Int,
        val login: String? = null, val server: String? = null,
        val optionsWatching: Boolean = false, val optionsKilled: Int = 0,
        val blind: Boolean = false,
    )

    /**
     * One broker trade, built only by parseTrade. When the server omits them, slInitial and
     * tpInitial fall back to sl and tp, and price falls back to entry.
     */
    data class Trade(
        val id: Long, val level: String, val side: String, val volume: Double, val entry: Double,
        val sl: Double, val tp: Double, val slInitial: Double, val tpInitial: Double,
        val risk: Double, val rr: Double, val status: String, val closeKind: String?,
        val pnl: Double?, val price: Double, val profit: Double, val progress: Double,
        val reasonEntry: String?, val reasonExit: String?,
        val openedAt: String, val closedAt: String?,
        val journalId: String? = null,
    )

    /**
     * One position inside a journal entry. tp keeps the server's raw text, which may list several
     * levels.
     */
    data class JPos(val n: Int, val entry: Double, val sl: Double, val tp: String, val lots: Double, val outcome: String, val pnl: Double)

    /**
     * A journal history entry built by parseJ from /mast/history. The derived properties below
     * read only its own fields.
     */
    data class JTrade(
        val id: Long, val number: Int, val asset: String, val direction: String,
        val timeframe: String, val setup: String, val confluences: String,
        val reasonEntry: String, val reasonExit: String,
        val result: String, val status: String, val pnl: Double,
        val couldWin: Double, val couldLose: Double, val rr: String,
        val riskPct: Double, val capital: Double,
        val score: Double?, val scoreWhy: String, val createdAt: String, val closedAt: String?,
        val images: List<Pair<Long, String>>,
        val positions: List<JPos>,
        val mastId: Long?,
    ) {
        // Only the exact lowercase status "closed" counts.
        val closed get() = status == "closed"
        // Matches assets that start with STEP INDEX, case-insensitive and with optional spaces.
        // "step index 25" gives "25", a bare "STEP INDEX" gives "100" because the unmatched group
        // is empty, and "Volatility 75" gives null.
        val level: String? get() {
            val m = Regex("^STEP\\s*INDEX\\s*(\\d+)?", RegexOption.IGNORE_CASE).find(asset.trim())
            return m?.let { (it.groupValues[1].ifBlank { "100" }) }
        }
        // For example, "Step Index 25", or the raw asset, or "Unrecorded" when the asset is blank.
        val name get() = level?.let { "Step Index $it" } ?: asset.ifBlank { "Unrecorded" }
        // Flags a closed entry whose pnl is exactly 0.0 while its result text claims an outcome.
        // Result "WIN" with pnl 0.0 gives true; "BREAKEVEN" with pnl 0.0 gives false.
        val pnlUnknown get() = closed && pnl == 0.0 && result.isNotBlank() && !result.contains("BREAKEVEN", ignoreCase = true)
        // pnl in units of the planned loss. pnl 30 with couldLose 15 gives 2.0. It is null for
        // open or unknown-pnl entries and when couldLose is 0 or less, which avoids dividing by
        // zero.
        val r get() = if (closed && !pnlUnknown && couldLose > 0) pnl / couldLose else null
        // Images ordered by ascending id.
        val shots get() = images.sortedBy { it.first }
    }

    /**
     * token is the server's preview handle that open() later sends back; it is null when the reply
     * has none.
     */
    data class Preview(val ok: Boolean, val reason: String?, val token: String?, val side: String, val level: String, val entry: Double, val sl: Double, val tp: Double, val volume: Double, val risk: Double, val riskPct: Double, val rr: Double, val potentialProfit: Double, val leftAfter: Double)

    /**
     * Stays null until the first refresh whose reply contains "today".
     */
    var status by mutableStateOf<Status?>(null)
    var loading by mutableStateOf(false)

    /**
     * A live access code and the seconds before it expires.
     */
    data class Code(val code: String, val secondsLeft: Int)

    /**
     * Fetches the access state. Code is present only when the reply has a "live" object. Network
     * or JSON failures from call propagate to the caller.
     */
    suspend fun code(context: Context): Pair<Access, Code?> {
        val j = call(context, "GET", "/mast/access")
        val live = j.optJSONObject("live")
        val access = Access(
            sealed = j.optBoolean("sealed"), active = j.optBoolean("active"),
            purpose = j.sn("purpose"), until = j.sn("until"),
            waitingFrom = j.sn("waitingFrom"), hasSecret = j.optBoolean("hasSecret"),
        )
        /**
         * A missing code or secondsLeft becomes "" or 0 through the opt getters.
         */
        val code = if (live != null) Code(live.optString("code"), live.optInt("secondsLeft")) else null
        return access to code
    }

    suspend fun requestAccess(context: Context, reason: String): JSONObject =
        call(context, "POST", "/mast/access/request", JSONObject().put("reason", reason))

    /**
     * Failures of any kind are swallowed so loading always returns to false. A reply without
     * "today", such as an error object, leaves the previous status in place.
     */
    suspend fun refresh(context: Context) {
        loading = true
        try { val j = call(context, "GET", "/mast/status"); if (j.has("today")) status = parse(j) } catch (_: Throwable) {}
        loading = false
    }

    /**
     * Asks the server to validate a prospective trade. side, level, sl and tp fall back to the
     * requested values, and the other numbers fall back to 0.0.
     */
    suspend fun preview(context: Context, level: String, side: String, sl: Double, tp: Double, riskPct: Double, reason: String): Preview {
        val j = call(context, "POST", "/mast/preview", JSONObject().put("level", level).put("side", side).put("sl", sl).put("tp", tp).put("risk_pct", riskPct).put("reason", reason))
        val ok = j.optBoolean("ok")
        // When ok is true, reason is the server's optional note. Otherwise why() gives the first
        // non-blank of reason, ask or error, or "Not allowed".
        return Preview(ok, if (j.optBoolean("ok")) j.sn("reason") else why(j, "Not allowed"),
            j.sn("preview"), j.optString("side", side), j.optString("level", level),
            j.d("entry"), j.d("sl", sl), j.d("tp", tp), j.d("volume"), j.d("risk"), j.d("risk_pct"),
            j.d("rr"), j.d("potential_profit"), j.d("left_after"))
    }

    /**
     * preview must be the token returned in Preview.token.
     */
    suspend fun open(context: Context, preview: String, reason: String): JSONObject =
        call(context, "POST", "/mast/open", JSONObject().put("preview", preview).put("reason", reason))

    /**
     * Only the non-null levels are put in the body, so an unchanged side is not sent at all.
     */
    suspend fun modify(context: Context, tradeId: Long, sl: Double?, tp: Double?, reason: String): JSONObject {
        val b = JSONObject().put("trade_id", tradeId)
        if (sl != null) b.put("sl", sl); if (tp != null) b.put("tp", tp)
        return call(context, "POST", "/mast/modify", b.put("reason", reason))
    }

    suspend fun close(context: Context, tradeId: Long, reason: String): JSONObject =
        call(context, "POST", "/mast/close", JSONObject().put("trade_id", tradeId).put("reason", reason))

    /**
     * Heartbeat reporting the guard's device state. The optional timings are sent only when given.
     * It returns false when the reply lacks "ok", and throws on network failure.
     */
    suspend fun guardBeat(context: Context, ready: Boolean, accessibility: Boolean, admin: Boolean, asleep: Boolean = false, upMs: Long? = null, bootMs: Long? = null): Boolean {
        val b = JSONObject().put("ready", ready).put("accessibility", accessibility).put("admin", admin).put("asleep", asleep)
        if (upMs != null) b.put("up_ms", upMs); if (bootMs != null) b.put("boot_ms", bootMs)
        return call(context, "POST", "/mast/guard/beat", b).optBoolean("ok", false)
    }

    suspend fun claimWindow(context: Context, id: Long) {
        call(context, "POST", "/mast/guard/claim", JSONObject().put("id", id))
    }

    /**
     * Unlike call, this checks the HTTP status and swallows every error, returning null for a
     * non-200 code, an unparsable body or a network failure.
     */
    suspend fun guardPoll(context: Context): JSONObject? = withContext(Dispatchers.IO) {
        try {
            val r = http.newCall(Request.Builder().url("https://api.app.example/mast/guard/poll")
                .header("Authorization", "Bearer ${token(context)}").build()).execute()
            // The body is read into a string before the response is closed, because it cannot be
            // read after closing.
            val s = r.body!!.string(); r.close()
            if (r.code != 200) null else org.json.JSONObject(s)
        } catch (_: Throwable) { null }
    }

    /**
     * Pages through history 50 at a time, up to 10 pages (500 entries). With total 120, it reads
     * pages 1 to 3 and stops at 120. If a page lacks "trades", it returns early, leaving history
     * and analytics unchanged. Exceptions from call propagate.
     */
    suspend fun loadHistory(context: Context) {
        val all = mutableListOf<JTrade>(); var page = 1
        while (page <= 10) {
            val j = call(context, "GET", "/mast/history?page=$page&limit=50")
            val arr = j.optJSONArray("trades") ?: return
            repeat(arr.length()) { all.add(parseJ(arr.getJSONObject(it))) }
            // When total is missing, it defaults to the current count, so loading stops after the
            // first page.
            if (all.size >= j.optInt("total", all.size)) break
            if (arr.length() == 0) break; page += 1
        }
        history = all
        val an = call(context, "GET", "/mast/analytics")
        // analytics is replaced only when the reply looks like an analytics object.
        if (an.has("total_trades")) analytics = an
    }

    suspend fun setRebuild(context: Context, obj: JSONObject): JSONObject = call(context, "POST", "/mast/rebuild", obj)
    suspend fun rebuild(context: Context): JSONObject = call(context, "GET", "/mast/rebuild")

    var history by mutableStateOf<List<JTrade>?>(null)

    /**
     * Last non-empty point list per range. It is read only when a request fails.
     */
    val equityCache = mutableMapOf<String, List<Pair<Long, Double>>>()

    /**
     * Points whose date is not an ISO-8601 instant are skipped. A successful but empty reply
     * returns empty and leaves any earlier cached list in place.
     */
    suspend fun equity(context: Context, range: String): List<Pair<Long, Double>> {
        return try {
            val j = call(context, "GET", "/mast/equity?range=$range")
            val arr = j.optJSONArray("points") ?: JSONArray()
            val out = mutableListOf<Pair<Long, Double>>()
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                runCatching { Instant.parse(o.optString("date")).toEpochMilli() to o.optDouble("balance") }
                    .onSuccess { out.add(it) }
            }
            if (out.isNotEmpty()) equityCache[range] = out
            out
        } catch (_: Throwable) { equityCache[range] ?: emptyList() }
    }

    /**
     * Keyed by level and timeframe only, so requests that differ only in n share one entry.
     */
    val chartCache = mutableMapOf<String, List<DoubleArray>>()

    /**
     * Each candle becomes the first five numbers of its array. Missing or non-numeric entries
     * become NaN from JSONArray.optDouble.
     */
    suspend fun candles(context: Context, level: String, tf: String = "5m", n: Int = 120): List<DoubleArray> {
        val key = "$level|$tf"
        return try {
            val j = call(context, "GET", "/mast/candles?level=$level&tf=$tf&n=$n")
            val arr = j.optJSONArray("candles") ?: JSONArray()
            val out = (0 until arr.length()).map { val a = arr.getJSONArray(it); doubleArrayOf(a.optDouble(0), a.optDouble(1), a.optDouble(2), a.optDouble(3), a.optDouble(4)) }
            if (out.isNotEmpty()) chartCache[key] = out
            out
        } catch (_: Throwable) { chartCache[key] ?: emptyList() }
    }

    var analytics by mutableStateOf<JSONObject?>(null)

    suspend fun awayStart(context: Context, questId: Long, activity: String): JSONObject =
        call(context, "POST", "/system/quest/away-start", JSONObject().put("questId", questId).put("activity", activity))

    /**
     * label is sent only when it is non-null.
     */
    suspend fun awayFree(context: Context, activity: String, minutes: Int, dnd: Boolean, calls: Boolean, alarms: Boolean, label: String? = null): JSONObject {
        val b = JSONObject().put("activity", activity).put("minutes", minutes).put("dnd", dnd).put("calls", calls).put("alarms", alarms)
        if (label != null) b.put("label", label)
        return call(context, "POST", "/away/start", b)
    }

    suspend fun awayStop(context: Context, questId: Long): JSONObject =
        call(context, "POST", "/system/quest/away-stop", JSONObject().put("questId", questId))

    suspend fun ruleChange(context: Context, key: String, value: Double, note: String): JSONObject =
        call(context, "POST", "/mast/rules/change", JSONObject().put("key", key).put("value", value).put("note", note))

    suspend fun cancelRule(context: Context, key: String): JSONObject =
        call(context, "POST", "/mast/rules/cancel", JSONObject().put("key", key))

    /**
     * Shared by call and guardPoll. Reads may wait up to 70 seconds, while connecting is capped at
     * 15.
     */
    val http = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(70, TimeUnit.SECONDS).build()

    val previewOutcomes = ConcurrentHashMap<String, String>()

    var journal by mutableStateOf<List<Trade>>(emptyList())
    var money by mutableStateOf<List<JSONObject>>(emptyList())
    /**
     * Replaces journal and money, using empty lists when either array is absent. Errors are
     * swallowed. If parsing fails after journal was assigned, money keeps its old value.
     */
    suspend fun loadJournal(context: Context) = try {
        val j = call(context, "GET", "/mast/journal")
        org.json.JSONArray().let { a -> val arr = j.optJSONArray("trades") ?: a
            journal = (0 until arr.length()).map { parseTrade(arr.getJSONObject(it)) } }
        val mo = j.optJSONArray("money") ?: org.json.JSONArray()
        money = (0 until mo.length()).map { mo.getJSONObject(it) }
    } catch (_: Throwable) {}

    /**
     * Shared by parse for open trades and by loadJournal. pnl stays null when the server sends
     * none, as for an open trade.
     */
    fun parseTrade(o: JSONObject) = Trade(
        o.optLong("id"), o.optString("level"), o.optString("side"), o.d("volume"), o.d("entry"),
        o.d("sl"), o.d("tp"), o.d("sl_initial", o.d("sl")), o.d("tp_initial", o.d("tp")),
        o.d("risk"), o.d("rr"), o.optString("status"), o.sn("close_kind"), o.dn("pnl"),
        o.d("price", o.d("entry")), o.d("profit"), o.d("progress"),
        o.sn("reason_entry"), o.sn("reason_exit"),
        o.optString("opened_at"), o.sn("closed_at"), o.sn("journal_id"))

    /**
     * Maps snake_case journal fields onto JTrade. Missing numbers become 0.0 and missing strings
     * become "".
     */
    private fun parseJ(j: JSONObject): JTrade {
        val images = j.optJSONArray("images") ?: JSONArray()
        val positions = j.optJSONArray("positions") ?: JSONArray()
        return JTrade(
            j.optLong("id"), j.optInt("trade_number"), j.optString("asset"), j.optString("direction"),
            j.optString("timeframe"), j.optString("setup_type"), j.optString("confluences"),
            j.optString("reason_entry"), j.optString("reason_exit"),
            j.optString("result"), j.optString("status"), j.d("realized_pnl"),
            j.d("total_potential_profit"), j.d("total_potential_loss"), j.optString("risk_reward"),
            j.d("risk_on_account"), j.d("capital"),
            j.dn("ai_score"), j.optString("score_reasoning"), j.optString("created_at"), j.sn("closed_at"),
            (0 until images.length()).map { val img = images.getJSONObject(it); img.optLong("id") to img.optString("image_type") },
            (0 until positions.length()).map {
                val p = positions.getJSONObject(it)
                JPos(p.optInt("position_number"), p.d("entry_level"), p.d("stop_loss"), p.optString("tp_levels"),
                    p.d("lot_size"), p.optString("outcome"), p.d("realized_pnl"))
            },
            if (j.has("mast_trade_id") && !j.isNull("mast_trade_id")) j.optLong("mast_trade_id") else null,
        )
    }

    /**
     * Missing sub-objects and arrays are replaced with empty ones, so every field falls back to
     * its default rather than throwing. max_trades defaults to 2.
     */
    private fun parse(j: JSONObject): Status {
        val access = j.optJSONObject("access") ?: JSONObject()
        val setup = j.optJSONObject("setup") ?: JSONObject()
        val rules = j.optJSONObject("rules") ?: JSONObject()
        val schedule = j.optJSONArray("schedule") ?: JSONArray()
        val openTrades = j.optJSONArray("open") ?: JSONArray()
        val levels = j.optJSONArray("levels_allowed") ?: JSONArray()
        return Status(
            j.optBoolean("connected"), j.optBoolean("paper"), j.sn("error"), j.optBoolean("started"), j.sn("anchor"),
            j.optString("today"), j.optBoolean("trading_day"), j.sn("next_trading_day"),
            (0 until schedule.length()).map { val day = schedule.getJSONObject(it); day.optString("day") to day.optBoolean("trade") },
            j.dn("balance"), j.dn("equity"), j.dn("baseline"), j.dn("start_balance"),
            (0 until levels.length()).map { levels.getString(it) },
            j.optInt("trades_today"), rules.optInt("max_trades", 2),
            j.d("risk_used"), j.d("risk_cap"), j.d("risk_left"),
            j.d("week_realized"), j.d("week_cap"), j.d("week_left"), j.optBoolean("week_locked"),
            (0 until openTrades.length()).map { parseTrade(openTrades.getJSONObject(it)) },
            Access(access.optBoolean("sealed"), access.optBoolean("active"), access.sn("purpose"),
                access.sn("until"), access.sn("waitingFrom"), access.optBoolean("hasSecret")),
            Setup(setup.optBoolean("mt5_password"), setup.optBoolean("deriv_2fa"), setup.optBoolean("sealed"),
                setup.optBoolean("telegram_group"), setup.optBoolean("discord"), setup.sn("withdraw_address"),
                setup.flag("passwordChanged", "password_changed") ?: false,
                setup.flag("connected") ?: j.optBoolean("connected"),
                setup.flag("guardReady", "guard_ready") ?: false,
                setup.flag("twofaValid", "twofa_valid") ?: false,
                setup.flag("metaapi_token", "metaapiToken", "metaapi"),
                setup.flag("deriv_token", "derivToken", "deriv_pat", "deriv_api")),
            j.optJSONArray("pending_rule_changes")?.length() ?: 0,
            login = j.sn("login"),
            optionsWatching = j.optJSONObject("options")?.optString("state") == "watching",
            optionsKilled = j.optJSONObject("options")?.optInt("killed") ?: 0,
            blind = j.optBoolean("blind"),
        )
    }

    /**
     * Picks the first non-blank message among reason, ask and error. For {"reason":"
     * ","error":"Closed"}, it returns "Closed".
     */
    fun why(o: JSONObject, def: String): String =
        arrayOf("reason", "ask", "error").asSequence().mapNotNull { k ->
            if (o.has(k) && !o.isNull(k)) o.optString(k).trim().takeIf { it.isNotBlank() } else null
        }.firstOrNull() ?: def

    /**
     * Returns def for a missing or JSON-null key; optDouble also gives def when the value is not
     * numeric.
     */
    private fun JSONObject.d(k: String, def: Double = 0.0): Double =
        if (has(k) && !isNull(k)) optDouble(k, def) else def

    /**
     * Null only when the key is missing or JSON null; a non-numeric value comes back as NaN from
     * optDouble.
     */
    private fun JSONObject.dn(k: String): Double? =
        if (has(k) && !isNull(k)) optDouble(k) else null

    /**
     * Blank strings are treated like missing ones and return null.
     */
    private fun JSONObject.sn(k: String): String? {
        if (has(k) && !isNull(k)) {
            val s = optString(k)
            if (s.isNotBlank()) return s
        }
        return null
    }

    // The first key present with a non-null value decides; null when none is present.
    private fun JSONObject.flag(vararg keys: String): Boolean? {
        val key = keys.firstOrNull { has(it) && !isNull(it) }
        // optBoolean also accepts the strings "true" and "false"; any other value reads as false.
        return if (key != null) optBoolean(key) else null
    }

    /**
     * The empty string is used when AuthStore has no token, and requests are still sent.
     */
    fun token(context: Context): String = AuthStore.token(context) ?: ""

    /**
     * Returns the ImageRequest that b() produces after h_2 is given the history image URL for this
     * trade and image, the bearer header value, and a string unique to the trade and image pair.
     */
    fun shot(c: Context, tradeId: Long, image: Long): ImageRequest =
        h_2(c).apply {
            this.c = "https://api.app.example/mast/history/image?trade=$tradeId&image=$image"
            a("Bearer ${token(c)}"); e("mast-shot-$tradeId-$image"); f = "mast-shot-$tradeId-$image"
            this.c()
        }.b()

    /**
     * Almost every request goes through here. The HTTP status is not checked, so an error reply is
     * returned as whatever JSON object the server sent. A network failure or a non-JSON body
     * throws to the caller.
     */
    private suspend fun call(context: Context, method: String, path: String, body: JSONObject? = null): JSONObject =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url("https://api.app.example$path")
                .header("Authorization", "Bearer ${token(context)}")
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
                .build()
            // use closes the response even when JSON parsing throws.
            http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }

}
