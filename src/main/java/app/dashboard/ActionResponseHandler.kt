/*
 * Uses an item and turns the server's reply into chat-free UI state on the owner. The request runs
 * on the IO dispatcher. Its JSON reply is read leniently: a failed parse or a null reply leaves
 * the root null, which counts as not ok. A "chest_key" effect that carries a chest day opens that
 * chest and stops there. Otherwise the outcome is built by relicOutcome, falling back to
 * itemOutcome, and the parsed "touched" entries are attached to it; with no outcome, a command
 * message is shown instead. The state is then reloaded. Any exception inside the try shows a fixed
 * connection message instead.
 */
package app.dashboard

import app.json2.JsonAccess
import global.tar.greatsage.data.Touched
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * Uses an item ([query], with the quest [id] and [mark] it is used on, if any). Also the job the reliquary page's
 * item action launches (ActionHandler2 kind 0 calls it `ItemsActionJob`, built with a continuation, as the
 * compiled suspend lambdas are).
 */
class ActionResponseHandler(
    private val owner: SystemViewModel,
    private val query: String,
    private val id: Long?,
    private val mark: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion is accepted but not used, so callers that build the job with a continuation
     * still get the plain handler.
     */
    constructor(owner: SystemViewModel, query: String, id: Long?, mark: String?, completion: Continuation<*>?) : this(owner, query, id, mark)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val state = owner._uiState
        try {
            val resp = withContext(Dispatchers.IO) { ItemUseRequest(owner, query, id, mark, null).invokeSuspend(Unit) as String? }
            // A null reply becomes an empty string, which fails to parse. runCatching then yields
            // a null root, so ok ends up false.
            val root = runCatching { JsonAccess.asObject(owner.jsonParser.parseToJsonElement(resp.orEmpty())) }.getOrNull()
            val ok = root?.get("ok")?.let { JsonAccess.asBooleanOrNull(JsonAccess.asPrimitive(it)) } ?: false
            val effect = root?.get("effect")?.let { JsonAccess.asStringOrNull(JsonAccess.asPrimitive(it)) }
            // A chest_key reply without a "day" does not return here; it continues down the normal
            // outcome path.
            if (ok && effect == "chest_key") {
                val chest = runCatching { root?.get("chest")?.let { JsonAccess.asObject(it) } }.getOrNull()
                val day = chest.stringField("day")
                if (day != null) {
                    val tier = chest.stringField("tier") ?: "wood"
                    owner.openChest(day, "key", tier)
                    // Returning here skips both the state update below and reloadState.
                    return
                }
            }
            // Array entries that are not objects are dropped. Missing fields take defaults; for
            // example, a non-numeric "id" becomes 0 and a missing "unit" becomes "xp".
            val touched = runCatching { root?.get("touched")?.let { JsonAccess.asArray(it) } }.getOrNull().orEmpty()
                .mapNotNull { node ->
                    runCatching { JsonAccess.asObject(node) }.getOrNull()?.let { obj ->
                        Touched(
                            id = obj.stringField("id")?.toLongOrNull() ?: 0L,
                            title = obj.stringField("title").orEmpty(),
                            stat = obj.stringField("stat").orEmpty(),
                            xp = obj["xp"]?.let { JsonAccess.asIntOrNull(JsonAccess.asPrimitive(it)) } ?: 0,
                            after = obj["after"]?.let { JsonAccess.asIntOrNull(JsonAccess.asPrimitive(it)) },
                            mark = obj.stringField("mark").orEmpty(),
                            penalty = obj["penalty"]?.let { JsonAccess.asBooleanOrNull(JsonAccess.asPrimitive(it)) } ?: false,
                            unit = obj.stringField("unit") ?: "xp",
                        )
                    }
                }
            val built = if (ok && root != null) {
                // relicOutcome is asked first; only a null result there lets itemOutcome build the
                // outcome.
                owner.relicOutcome(query, effect, root) ?: owner.itemOutcome(root)
            } else null
            val relic = built?.let { it.copy(touched = touched) }
            state.value = if (relic != null) {
                state.value.copy(relicResult = relic)
            } else {
                // This receives the raw reply, which may be null, and is used whenever no outcome
                // was built, including every non-ok reply.
                state.value.copy(itemMessage = owner.commandMessage(resp))
            }
            owner.reloadState(false)
        } catch (e: Exception) {
            state.value = state.value.copy(itemMessage = "Could not reach the System.")
        }
    }

    /**
     * A null receiver returns null, so a missing chest object simply yields no day.
     */
    private fun JsonObject?.stringField(key: String): String? =
        this?.get(key)?.let { JsonAccess.asStringOrNull(JsonAccess.asPrimitive(it)) }
}
