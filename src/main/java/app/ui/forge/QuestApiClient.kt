/*
 * Holds the connection settings for one quest and a shared flow of its status. request runs one
 * HTTP call on the IO dispatcher and yields the status code with an optional JSON body.
 * refreshStatus fetches the systems status, parses it and merges it into the flow, turning
 * failures into an error flag and message. The task classes in this package call both and also
 * write the flow directly.
 */
package app.ui.forge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.TimeUnit

internal class QuestApiClient(
    @JvmField internal val baseUrl: String,
    @JvmField internal val token: String,
    @JvmField internal val questRef: RefreshRequest,
    @JvmField internal val scope: CoroutineScope,
) {
    /**
     * Starts in stage "building" with no review, no error and no run data until the first refresh
     * replaces it.
     */
    @JvmField
    internal val state: MutableStateFlow<QuestionSet> = MutableStateFlow(
        QuestionSet(
            stage = "building",
            message = "",
            info = ForgeInfo(
                "",
                "",
                "",
                "",
                "",
                "test",
                0,
                0,
                "",
            ),
            review = null,
            isError = false,
            reviewer = null,
            headline = null,
            goal = null,
            checkHeadline = null,
        ),
    )

    /**
     * Read-only view of the same flow, for observers that must not write to it.
     */
    internal val stateFlow: StateFlow<QuestionSet> = state

    @JvmField internal var job: Job? = null

    // HTTP client with a 15-second and a 60-second timeout
    @JvmField internal val httpClient: Y7.s_2 = Y7.r_2().let { builder ->
        builder.b(15L, TimeUnit.SECONDS)
        com.google.mediapipe.tasks.components.containers.a_2.e(builder, 60L, TimeUnit.SECONDS, builder)
    }

    suspend fun request(
        method: String,
        path: String,
        body: JsonElement?,
    ): Pair<Int, JsonElement?> = withContext(
        Dispatchers.IO,
        ForgeRequest(body, this, path, method, null) as suspend CoroutineScope.() -> Pair<Int, JsonElement?>,
    )

    suspend fun refreshStatus() {
        try {
            val response = request("GET", "/system/quest/systems-status?id=${questRef.id}", null)
            val json = response.second
            val status = (json as? JsonObject)?.let { ForgeParser.parseStatus(it) }
            val systems = (json as? JsonObject)?.let {
                val forge = ForgeParser.getObject(it, "forge")
                // The check run feeds headline, the preview run feeds goal and the reviewerSession
                // string feeds checkHeadline.
                Triple(
                    forge?.let { f -> ForgeParser.parseRun(f, "check") },
                    forge?.let { f -> ForgeParser.parseRun(f, "preview") },
                    ForgeParser.getString(it, "reviewerSession"),
                )
            }

            // Stage, message and info keep their previous values when the body is not an object,
            // but review is taken as is, so a missing review clears it. Success also clears any
            // earlier error and message. Example: a reply without a "forge" object keeps headline
            // and goal and still updates checkHeadline from "reviewerSession".
            state.update { prev ->
                prev.copy(
                    stage = status?.first ?: prev.stage,
                    message = status?.second ?: prev.message,
                    info = status?.third?.first ?: prev.info,
                    review = status?.third?.second,
                    isError = false,
                    reviewer = null,
                    headline = systems?.first ?: prev.headline,
                    goal = systems?.second ?: prev.goal,
                    checkHeadline = systems?.third ?: prev.checkHeadline,
                )
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Earlier status fields are kept; only the error flag and message change.
            state.update { prev ->
                prev.copy(isError = true, reviewer = e.message ?: "Could not reach the quest")
            }
        }
    }
}
