/*
 * Builds a per-app view of today's screen time by merging on-device usage figures with daily caps
 * kept on a remote server, and exposes the result as a single StateFlow for the UI. refresh drives
 * the flow: it reads the permission and usage through UsageStatsHelper, fetches caps over HTTP,
 * matches each app to a cap by exact, partial or alias name, and then publishes one new state.
 * setLimit posts a cap and then calls refresh again. The HTTP calls read the mutable baseUrl and
 * authToken, so setBaseUrl and setAuthToken must be called before refresh or setLimit for those
 * calls to reach the intended server.
 */
package global.tar.greatsage.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.device.UsageStatsHelper
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Wellbeing / focus caps. */
class FocusViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * One client is shared by every request, with a 20-second connect timeout and a 30-second read
     * timeout.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Unknown keys in server replies are skipped, so extra fields in the limits payload do not
     * make parsing fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Read when each request is built, so a change takes effect from the next call.
     */
    private var baseUrl: String = "https://api.service.example"
    /**
     * Caps are neither fetched nor uploaded by refresh until this holds a non-blank token.
     */
    private var authToken: String = ""

    private val _ui = MutableStateFlow(FocusUiState())
    val uiState: StateFlow<FocusUiState> = _ui.asStateFlow()

    /**
     * Only later requests use the new value; a request already in flight keeps the URL it was
     * built with.
     */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    fun refresh() {
        viewModelScope.launch {
            val ctx = getApplication<Application>()
            val hasPerm = UsageStatsHelper.hasUsagePermission(ctx)
            // Copying keeps the previous apps and limits on screen while loading is true, and
            // clears any earlier error.
            _ui.value = _ui.value.copy(hasPermission = hasPerm, loading = true, error = null)
            try {
                val (start, end) = UsageStatsHelper.todayWindowMs()
                val windowLabel = "since ${fmtTime(start)} · device local day"
                // Without usage access the app list is empty, but caps are still fetched when a
                // token is set.
                val raw = if (hasPerm) {
                    withContext(Dispatchers.Default) { UsageStatsHelper.todayUsage(ctx) }
                } else {
                    emptyList()
                }
                // A failed HTTP status gives an empty list, but network or JSON errors throw and
                // land in the catch below.
                val limitPkgs = if (authToken.isBlank()) emptyList() else fetchLimits()
                // If the server returns the same package twice, the last entry wins.
                val limitByPkg = limitPkgs.associate { it.packageName to it.minutes }
                val merged = raw.map { a ->
                    // Match by exact package name first, then by bare name, then by alias check.
                    val capMin = limitByPkg[a.packageName]
                        ?: limitByPkg.entries
                            .firstOrNull {
                                // A name without dots, such as an alias, is looked for
                                // case-insensitively inside the other name, in either direction.
                                // The first matching entry in map order wins.
                                ('.' !in it.key && a.packageName.contains(it.key, true)) ||
                                ('.' !in a.packageName && it.key.contains(a.packageName, true))
                            }?.value
                        ?: matchAliasLimit(a.packageName, limitByPkg)
                    // An app with no cap found by any of the three steps gets a null limitMin.
                    FocusAppRow(
                        packageName = a.packageName,
                        appLabel = a.appLabel,
                        minutes = a.minutes,
                        limitMin = capMin,
                        icon = UsageStatsHelper.appIcon(ctx, a.packageName),
                    )
                }.sortedByDescending { it.minutes }
                // The total covers every app from the device, whether or not it has a cap.
                val totalMin = merged.sumOf { it.minutes }

                // Each limit row carries its cap in minutes, which is how limitByPkg was built.
                // This step puts today's matched usage into limitMin, or 0 when no app matches
                // either way.
                val limits = limitPkgs.map { lim ->
                    val minutes = merged.firstOrNull { it.packageName == lim.packageName }?.minutes
                        ?: merged.firstOrNull { matchPackage(it.packageName, lim.packageName) }?.minutes
                        ?: 0
                    lim.copy(
                        limitMin = minutes,
                        icon = UsageStatsHelper.appIcon(ctx, lim.packageName),
                    )
                }

                // The whole state is replaced rather than copied, so this overwrites every field
                // from the loading state.
                _ui.value = FocusUiState(
                    hasPermission = hasPerm,
                    loading = false,
                    totalMinutes = totalMin,
                    apps = merged,
                    limits = limits,
                    error = null,
                    lastSynced = if (hasPerm) "device ${fmtTime(end)}" else null,
                    windowLabel = windowLabel,
                    source = "device",
                )

                // Best-effort upload of today's usage to the server.
                if (hasPerm && raw.isNotEmpty() && authToken.isNotBlank()) {
                    // A child coroutine runs the upload after the state is published, so the UI
                    // never waits on it, and runCatching discards any failure.
                    launch { runCatching { syncUsage(raw) } }
                }
            } catch (e: Exception) {
                // Only loading and error change, so the last good data stays visible next to the
                // message.
                _ui.value = _ui.value.copy(
                    loading = false,
                    error = e.message,
                )
            }
        }
    }

    fun openSettings() {
        // Opens the system screen where the user grants usage access, which refresh then sees
        // through hasUsagePermission.
        UsageStatsHelper.openUsageAccessSettings(getApplication())
    }

    fun setLimit(alias: String, minutes: Int, appLabel: String? = null) {
        viewModelScope.launch {
            try {
                // The warning threshold is one sixth of the cap, with a floor of 5. A 60-minute
                // cap warns at 10 minutes left, and a 20-minute cap gives 3, which is raised to 5.
                postLimit(alias, minutes, warnRemainingMin = (minutes / 6).coerceAtLeast(5), appLabel)
                // Refresh runs only after a successful post, so the new cap is read back from the
                // server.
                refresh()
            } catch (e: Exception) {
                _ui.value = _ui.value.copy(error = e.message)
            }
        }
    }

    /** Looks up a cap stored under a well-known package whose alias needles occur in [pkg]. */
    private fun matchAliasLimit(pkg: String, limitMap: Map<String, Int>): Int? {
        // Needles are lowercase, so the package name is lowercased once to compare
        // case-insensitively.
        val lower = pkg.lowercase()
        mapOf(
            "twitter" to listOf("twitter", "com.twitter"),
            "x" to listOf("twitter"),
            "gmail" to listOf("gm", "gmail"),
            "tiktok" to listOf("musically", "tiktok"),
            "youtube" to listOf("youtube"),
            "whatsapp" to listOf("whatsapp"),
            "telegram" to listOf("telegram"),
            "instagram" to listOf("instagram"),
            "chrome" to listOf("chrome"),
        )
        // Entries are checked in order, and the first known package whose needle occurs in the
        // name and which has a cap returns that cap. For example, "com.zhiliaoapp.musically"
        // contains "musically", so it gets the cap stored under that key.
        mapOf(
            "com.twitter.android" to listOf("twitter"),
            "com.google.android.gm" to listOf("gm", "gmail"),
            "com.zhiliaoapp.musically" to listOf("musically", "tiktok"),
            "com.google.android.youtube" to listOf("youtube"),
            "com.whatsapp" to listOf("whatsapp"),
            "org.telegram.messenger" to listOf("telegram"),
            "com.instagram.android" to listOf("instagram"),
            "com.android.chrome" to listOf("chrome"),
        ).forEach { (aliasPkg, needles) ->
            if (needles.any { lower.contains(it) }) {
                // A needle that matches a package with no cap does not stop the scan; later
                // entries are still tried.
                limitMap[aliasPkg]?.let { return it }
            }
        }
        // Reached when no alias matched with a cap, so it falls back to an exact key lookup.
        return limitMap[pkg]
    }

    /**
     * Names match when equal, or when one contains no dot and occurs case-insensitively in the
     * other. For example, "com.whatsapp" and "WhatsApp" match, but two different dotted names
     * never do.
     */
    private fun matchPackage(a: String, b: String): Boolean {
        if (a == b) return true
        val al = a.lowercase(); val bl = b.lowercase()
        return ('.' !in bl && al.contains(bl)) || ('.' !in al && bl.contains(al))
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe.
     */
    private fun fmtTime(epochMs: Long): String =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(epochMs))

    private suspend fun syncUsage(apps: List<UsageStatsHelper.AppUsage>) = withContext(Dispatchers.IO) {
        // The date comes from the device's default time zone, and Locale.US keeps the digits
        // ASCII.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val body = buildJsonObject {
            put("day", day)
            put("apps", buildJsonArray {
                apps.forEach { a ->
                    add(buildJsonObject {
                        put("packageName", a.packageName)
                        put("appLabel", a.appLabel)
                        put("minutes", a.minutes)
                    })
                }
            })
        }.toString()
        val req = Request.Builder()
            .url("$baseUrl/wellbeing/usage")
            .header("Authorization", "Bearer $authToken")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // The response is closed at once and its status is not read, so a rejected upload is
        // silent.
        client.newCall(req).execute().close()
    }

    private suspend fun fetchLimits(): List<FocusAppRow> = withContext(Dispatchers.IO) {
        val req = Request.Builder()
            .url("$baseUrl/wellbeing/limits")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        // use closes the response on every path, including the early returns below.
        client.newCall(req).execute().use { res ->
            if (!res.isSuccessful) return@withContext emptyList()
            val text = res.body?.string() ?: return@withContext emptyList()
            val root = json.parseToJsonElement(text).jsonObject
            // A reply without a limits array is treated as no caps rather than an error.
            val arr = root["limits"]?.jsonArray ?: return@withContext emptyList()
            arr.mapNotNull { el ->
                val o = el.jsonObject
                // Entries without a packageName are dropped.
                val pkg = o["packageName"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                val label = o["appLabel"]?.jsonPrimitive?.contentOrNull ?: ""
                // A missing or non-integer dailyLimitMin becomes 0.
                val cap = o["dailyLimitMin"]?.jsonPrimitive?.intOrNull ?: 0
                val lock = o["lockedUntil"]?.jsonPrimitive?.contentOrNull
                FocusAppRow(
                    packageName = pkg,
                    appLabel = label,
                    minutes = cap,
                    lockDaysLeft = daysUntil(lock),
                )
            }
        }
    }

    private fun daysUntil(iso: String?): Int {
        // A null or blank timestamp means no lock, so the result is 0.
        val iso2 = iso?.takeIf { it.isNotBlank() } ?: return 0
        return try {
            val until = Instant.parse(iso2)
            val diffMs = until.toEpochMilli() - System.currentTimeMillis()
            // Partial days round up: 1.5 days left gives 2, and a time already past gives 0. A
            // string that Instant.parse rejects also gives 0.
            if (diffMs <= 0) 0 else kotlin.math.ceil(diffMs / (1000.0 * 60 * 60 * 24)).toInt()
        } catch (_: Exception) {
            0
        }
    }

    private suspend fun postLimit(alias: String, dailyMin: Int, warnRemainingMin: Int, appLabel: String? = null) =
        withContext(Dispatchers.IO) {
            val body = buildJsonObject {
                put("packageOrAlias", alias)
                put("dailyLimitMin", dailyMin)
                put("warnRemainingMin", warnRemainingMin)
                // The label is sent only when it has text, so the server never receives an empty
                // appLabel.
                if (!appLabel.isNullOrBlank()) put("appLabel", appLabel)
            }.toString()
            val req = Request.Builder()
                .url("$baseUrl/wellbeing/limits")
                .header("Authorization", "Bearer $authToken")
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(req).execute().use { res ->
                if (!res.isSuccessful) {
                    // The server's error field is used when the body is JSON with a string error;
                    // anything else falls back to a message with the HTTP code.
                    val msg = try {
                        val t = res.body?.string() ?: ""
                        json.parseToJsonElement(t).jsonObject["error"]?.let { e ->
                            (e as? JsonPrimitive)?.contentOrNull
                        }
                    } catch (_: Exception) { null }
                    // The exception reaches setLimit's catch, which shows the message and skips
                    // the refresh.
                    throw IllegalStateException(msg ?: "Could not set cap (${res.code})")
                }
            }
        }
}
