/*
 * Sends a slash command to a session's engine and marks the session busy first. Engines cc, lc and
 * cu get the command as one text part on prompt_async with a provider/model object; other engines
 * get name, arguments and the raw model string on the command endpoint. Only a non-timeout failure
 * returns the status to idle and reports the error.
 */
package global.tar.greatsage.data.code

import java.net.SocketTimeoutException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Run a slash command: through the session's command endpoint, or for cc/lc/cu engines as a "/<name> <args>" prompt. */
internal suspend fun SageCode.runCommandTask(
    sid: String,
    dir: String,
    agent: String,
    name: String,
    args: String,
    model: String,
    variant: String?,
) {
    setStatus(sid, "busy")
    try {
        when (engineOf(sid)) {
            "cc", "lc", "cu" -> {
                call(
                    "POST",
                    ses(sid, "/session/$sid/prompt_async", dir),
                    buildJsonObject {
                        put(
                            "parts",
                            JsonArray(buildList { add(buildPart(name, args)) }),
                        )
                        put("model", buildModel(model))
                        put("agent", agentFor(engineOf(sid), agent))
                    },
                )
            }

            else -> {
                call(
                    "POST",
                    ses(sid, "/session/$sid/command", dir),
                    buildJsonObject {
                        put("command", name)
                        put("arguments", args)
                        put("model", model)
                        put("agent", agentFor(engineOf(sid), agent))
                        // Only this endpoint receives the variant; the prompt path drops it.
                        if (variant != null) put("variant", variant)
                    },
                )
            }
        }
    } catch (e: SocketTimeoutException) {
        // A timeout is ignored; the status stays busy.
    } catch (e: Exception) {
        setStatus(sid, "idle")
        fail(e)
    }
}

private fun buildPart(
    name: String,
    args: String,
): JsonObject =
    buildJsonObject {
        put("type", "text")
        // For example, name "help" with empty args gives "/help " and trim turns it into "/help".
        put("text", "/$name $args".trim())
    }

private fun buildModel(model: String): JsonObject =
    buildJsonObject {
        put("providerID", model.substringBefore('/'))
        // For example, "openai/gpt-4" splits into provider "openai" and model "gpt-4". With no
        // slash, as in "gpt-4", both fields are "gpt-4".
        put("modelID", model.substringAfter('/', model))
    }
