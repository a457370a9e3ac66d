/*
 * Fetches a text payload on the IO dispatcher, parses it as a JSON object and publishes a rebuilt
 * permissive hub into the view model's UI state in one copy. Nested objects (focus, baseline,
 * totals, last) and arrays (missions, patterns, trend) are read key by key with fallbacks, so
 * absent keys give empty strings, zeros, empty lists or nulls. A null payload or any
 * non-cancellation exception leaves the state as it was.
 */
package app.dashboard

import global.tar.greatsage.data.PermissiveFocus
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission
import global.tar.greatsage.data.PermissivePattern
import global.tar.greatsage.data.PermissiveTrendPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Loads the permissive hub and publishes it into the UI state. Any failure leaves the
 * state unchanged.
 */
class DashboardLoader(private val vm: SystemViewModel) {

    /**
     * Must run in a coroutine; nothing is assigned until the whole hub is built, so a failure
     * midway never publishes a partial hub.
     */
    suspend fun load() {
        try {
            val text = withContext(Dispatchers.IO) {
                // A null result makes the elvis return early; a non-String result throws
                // ClassCastException, caught below.
                PermissiveHubLoad(vm, null).invokeSuspend(Unit) as String?
            } ?: return
            // Malformed text or a non-object root throws here and ends the load through the
            // generic catch.
            val c = vm.jsonParser.parseToJsonElement(text).jsonObject
            // Decoded permissively: missing fields fall back to defaults.
            fun s(t: JsonObject?, k: String) =
                t?.get(k)?.takeUnless { it is JsonNull }?.jsonPrimitive?.contentOrNull
            // A missing focus or totals gives null and falls back to defaults, but an explicit
            // JSON null there makes jsonObject throw, whereas baseline and last accept null.
            val f = c.get("focus")?.jsonObject
            val b = c.get("baseline")?.takeUnless { it is JsonNull }?.jsonObject
            val tt = c.get("totals")?.jsonObject
            val last = c.get("last")?.takeUnless { it is JsonNull }?.jsonObject

            // Other UiState fields are kept by copy; only permissiveHub is replaced.
            vm._uiState.value = vm._uiState.value.copy(
                permissiveHub = PermissiveHub(
                    focus = PermissiveFocus(s(f, "key").orEmpty(), s(f, "label").orEmpty(), s(f, "tip").orEmpty(), s(f, "why").orEmpty()),
                    missions = c.get("missions")?.jsonArray?.map { e -> val m = e.jsonObject
                        // A missing key becomes "talk", a missing or non-boolean suggested becomes
                        // false, and last stays nullable.
                        PermissiveMission(s(m, "key") ?: "talk", s(m, "title").orEmpty(), s(m, "line").orEmpty(), m["suggested"]?.jsonPrimitive?.booleanOrNull ?: false, s(m, "last"))
                    }.orEmpty(),
                    patterns = c.get("patterns")?.jsonArray?.map { e -> val p = e.jsonObject
                        // intOrNull gives null for non-integer content such as 2.5, so that count
                        // becomes 0.
                        PermissivePattern(s(p, "key").orEmpty(), s(p, "kind").orEmpty(), s(p, "label").orEmpty(), s(p, "said").orEmpty(), s(p, "better").orEmpty(), p["seen"]?.jsonPrimitive?.intOrNull ?: 0, p["sessions"]?.jsonPrimitive?.intOrNull ?: 0, p["fixed"]?.jsonPrimitive?.intOrNull ?: 0, p["quietFor"]?.jsonPrimitive?.intOrNull ?: 0)
                    }.orEmpty(),
                    wpm = b?.get("wpm")?.jsonPrimitive?.intOrNull,
                    fillerRate = b?.get("fillerRate")?.jsonPrimitive?.content?.toDoubleOrNull(),
                    trend = c.get("trend")?.jsonArray?.map { e -> val t = e.jsonObject
                        // id is parsed from content, so 42 and "42" both give 42L; a JSON null has
                        // content "null" and gives 0L.
                        PermissiveTrendPoint(t["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L, s(t, "at").orEmpty(), s(t, "mission").orEmpty(), t["minutes"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0, t["words"]?.jsonPrimitive?.intOrNull ?: 0, t["fillerRate"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0, t["wpm"]?.jsonPrimitive?.intOrNull ?: 0, t["score"]?.jsonPrimitive?.intOrNull ?: 0, s(t, "headline"))
                    }.orEmpty(),
                    streak = c.get("streak")?.jsonPrimitive?.intOrNull ?: 0,
                    sessions = tt?.get("sessions")?.jsonPrimitive?.intOrNull ?: 0,
                    minutes = tt?.get("minutes")?.jsonPrimitive?.intOrNull ?: 0,
                    vocab = tt?.get("vocab")?.jsonPrimitive?.intOrNull ?: 0,
                    lastHeadline = s(last, "headline"), lastStrength = s(last, "strength"), lastCarry = s(last, "carry"),
                )
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // swallow cancellation.
            throw e
        } catch (_: Exception) {
        }
    }
}
