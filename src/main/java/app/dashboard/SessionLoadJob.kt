/*
 * Fetches the session's progress on the IO dispatcher, parses it as JSON and reports the outcome
 * through a callback as a scheme, an optional recap and an error message. SessionLoadJob wraps the
 * fetch as a suspend lambda for a launcher and ignores the scope it receives.
 */
package app.dashboard

import app.json2.JsonAccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the session's scheme progress and optional recap and reports them through [callback].
 * A missing response or a failure is reported as an error message instead.
 */
private suspend fun SystemViewModel.sessionLoadJob(callback: (JaSchemeSession?, JaRecap?, String?) -> Unit) {
    try {
        // Only the network call runs on Dispatchers.IO; the parsing and the callback run on the
        // caller's dispatcher.
        val raw = withContext(Dispatchers.IO) { JapaneseProgressCall(this@sessionLoadJob, null).invokeSuspend(Unit) as String? }
        val jsonRaw = if (raw == null) {
            // The return leaves sessionLoadJob, so a null response gives only this error and no
            // parsing.
            callback(null, null, "Could not load session"); return
        } else JsonAccess.asJsonObject(jsonParser.parseToJsonElement(raw))
        val scheme = jsonRaw["scheme"]?.let { JsonAccess.asJsonObject(it) }
        // A reply without a scheme object is not an error: the callback gets three nulls.
        if (scheme != null) {
            // Missing numbers become 0 and missing strings become empty, so a scheme of
            // {"n":3,"total":10} gives done 0 and an empty module.
            val s = JaSchemeSession(
                scheme["n"]?.let { JsonAccess.jsonIntOrNull(JsonAccess.asJsonPrimitive(it)) } ?: 0,
                scheme["total"]?.let { JsonAccess.jsonIntOrNull(JsonAccess.asJsonPrimitive(it)) } ?: 0,
                scheme["done"]?.let { JsonAccess.jsonIntOrNull(JsonAccess.asJsonPrimitive(it)) } ?: 0,
                scheme["percent"]?.let { JsonAccess.jsonIntOrNull(JsonAccess.asJsonPrimitive(it)) } ?: 0,
                scheme["module"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                scheme["lesson"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                scheme["pass"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                scheme["nextLesson"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
            )
            val recapRaw = jsonRaw["recap"]?.let { JsonAccess.asJsonObject(it) }
            // The recap stays null when absent, and missed entries without a japanese string are
            // dropped.
            val r = recapRaw?.let { obj ->
                JaRecap(
                    obj["line"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                    obj["missed"]?.let { JsonAccess.asJsonArray(it) }?.mapNotNull { JsonAccess.asJsonObject(it).let { o ->
                        Triple(
                            o["japanese"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) } ?: return@mapNotNull null,
                            o["reading"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                            o["english"]?.let { JsonAccess.jsonStringOrNull(JsonAccess.asJsonPrimitive(it)) }.orEmpty(),
                        )
                    } } ?: emptyList<Triple<String, String, String>>(),
                )
            }
            callback(s, r, null)
        } else callback(null, null, null)
    } catch (error: Exception) {
        // An exception with no message falls back to the text used for a null response.
        callback(null, null, error.message ?: "Could not load session")
    }
}

/** sessionLoadJob as ContactsLoadEffect launches it, with StateSetters as the callback; the continuation argument is unused. */
class SessionLoadJob(
    private val callback: (JaSchemeSession?, JaRecap?, String?) -> Unit,
    private val viewModel: SystemViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sessionLoadJob(callback)
}
