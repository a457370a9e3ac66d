/*
 * Loads a stored report for a session, parses it into a PermissiveReport and stores it in the UI
 * state, then reloads data and state. Missing fields default to zero, "free" or false.
 */
package app.dashboard

import global.tar.greatsage.data.PermissiveDeltas
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.PermissiveReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun SystemViewModel.ReportSyncJob(sessionId: Long) {
    try {
        // A null result ends the job, but the finally block still clears the ending flag.
        val json = withContext(Dispatchers.IO) { loadReportJson(sessionId) } ?: return
        // A body that is not an object throws from jsonObject and lands in the catch; a missing
        // "report" key returns quietly.
        val rep = jsonParser.parseToJsonElement(json).jsonObject["report"]?.jsonObject ?: return
        // The id is read as text and then parsed, so both 42 and "42" give 42L; anything
        // unparseable falls back to sessionId.
        val permLong = rep["id"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: sessionId
        // When "metrics" is absent, m is null and every metric below becomes 0; intOrNull also
        // yields 0 for values like 3.5.
        val m = rep["metrics"]?.jsonObject
        // Report and cleared ending flag go into one state write. Deltas are null for a missing
        // key or JSON null.
        _uiState.value = _uiState.value.copy(
            permissiveReport = PermissiveReport(
                id = permLong,
                mode = rep["mode"]?.jsonPrimitive?.contentOrNull ?: "free",
                durationMs = rep["durationMs"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L,
                metrics = PermissiveMetrics(
                    words = m?.get("words")?.jsonPrimitive?.intOrNull ?: 0,
                    spokenMs = m?.get("spokenMs")?.jsonPrimitive?.intOrNull ?: 0,
                    wpm = m?.get("wpm")?.jsonPrimitive?.intOrNull ?: 0,
                    fillers = m?.get("fillers")?.jsonPrimitive?.intOrNull ?: 0,
                    longPauses = m?.get("longPauses")?.jsonPrimitive?.intOrNull ?: 0,
                    blocks = m?.get("blocks")?.jsonPrimitive?.intOrNull ?: 0,
                    repetitions = m?.get("repetitions")?.jsonPrimitive?.intOrNull ?: 0,
                    turns = m?.get("turns")?.jsonPrimitive?.intOrNull ?: 0,
                    fluencyScore = m?.get("fluencyScore")?.jsonPrimitive?.intOrNull ?: 0
                ),
                fluencyScore = rep["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                traitDelta = rep["traitDelta"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() ?: 0.0,
                xp = rep["xp"]?.jsonPrimitive?.intOrNull ?: 0,
                deltas = rep["deltas"]?.let { dl ->
                    if (dl is JsonNull) null else dl.jsonObject.let { d ->
                        PermissiveDeltas(
                            d["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                            d["wpm"]?.jsonPrimitive?.intOrNull ?: 0,
                            d["fillers"]?.jsonPrimitive?.intOrNull ?: 0
                        )
                    }
                },
                interrupted = rep["interrupted"]?.jsonPrimitive?.booleanOrNull ?: false,
                debrief = parseDebrief(rep["debrief"])
            ),
            permissiveEnding = false
        )
        // The reloads run only after the report is stored, and only on the success path.
        reloadData()
        reloadState(showLoading = true)
    } catch (e: Exception) {
        // A missing or malformed report is dropped; the ending flag is still cleared below.
    } finally {
        // Runs after early returns and caught errors too, and writes state only when the flag is
        // still set.
        if (_uiState.value.permissiveEnding) _uiState.value = _uiState.value.copy(permissiveEnding = false)
    }
}
