package app.ui.forge

import androidx.compose.runtime.mutableStateOf
import global.tar.greatsage.data.code.SageCode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * What the forge sheets ask of the coding engines: an engine's shown name, the files a session
 * changed, one file's diff, and which permission patterns are risky. Used by the forge sheets.
 */
object ForgeServices {
    /** The engine's shown name: "openai" reads "OpenAI", "openrouter" "OpenRouter", others capitalised. */
    fun engineName(engine: String): String = when (engine) {
        "openai" -> "OpenAI"
        "openrouter" -> "OpenRouter"
        "oc" -> "OpenCode"
        else -> engine.replaceFirstChar { it.uppercase() }
    }

    /**
     * The paths the session changed; null without a session or when they could not be read. Runs
     * [ChangesLoader] (the changes sheet's load: the session's changes as their paths).
     */
    suspend fun changedFiles(sessionID: String?): List<String>? =
        if (sessionID == null) null else runCatching {
            val paths = mutableStateOf<List<String>?>(null)
            ChangesLoader(sessionID, paths).run()
            paths.value
        }.getOrNull()

    /**
     * The diff of one changed file as text: the engine's patch when it sends one, otherwise the
     * lines removed ("- ") and added ("+ ") between its before and after.
     */
    suspend fun fileDiff(sessionID: String?, path: String): String = if (sessionID == null) "" else runCatching {
        val dir = SageCode.state.value.sessionDir[sessionID]
        val arr = SageCode.call("GET", SageCode.ses(sessionID, "/session/$sessionID/diff", dir)) as? JsonArray
            ?: return@runCatching ""
        val entry = arr.mapNotNull { it as? JsonObject }.firstOrNull { text(it, "file") == path || text(it, "path") == path }
            ?: return@runCatching ""
        text(entry, "patch").ifEmpty { text(entry, "diff") }.ifEmpty {
            val before = text(entry, "before").lines()
            val after = text(entry, "after").lines()
            (before.filter { it !in after }.map { "- $it" } + after.filter { it !in before }.map { "+ $it" }).joinToString("\n")
        }
    }.getOrDefault("")

    private fun text(o: JsonObject, key: String): String = (o[key] as? JsonPrimitive)?.content.orEmpty()

    /** Permission patterns that can destroy work or reach past the project. */
    object RISKY {
        private val patterns = listOf(
            Regex("""\brm\s+-[a-z]*r""", RegexOption.IGNORE_CASE),
            Regex("""\bsudo\b"""),
            Regex("""\bgit\s+(push\s+.*(-f|--force)|reset\s+--hard|clean\s+-[a-z]*f)"""),
            Regex("""\b(mkfs|dd|chmod\s+-R|chown\s+-R)\b"""),
            Regex("""(curl|wget)[^|]*\|\s*(sh|bash)"""),
            Regex("""^\*$"""),
        )

        fun isRisky(pattern: String): Boolean = patterns.any { it.containsMatchIn(pattern.trim()) }
    }
}
