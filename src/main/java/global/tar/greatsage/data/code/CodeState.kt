package global.tar.greatsage.data.code

/**
 * Flat, render-ready snapshot of the coding engine as a single immutable state
 * object.
 */
data class CodeState(
    // ── Engine link ─────────────────────────────────────────────────────────
    val connected: Boolean = false,
    val engineVersion: String? = null,
    val claudeReady: Boolean = false,
    val claudeVersion: String? = null,
    val cursorReady: Boolean = false,
    val cursorVersion: String? = null,
    val laptopReady: Boolean = false,
    val laptopLocked: Boolean = false,

    // ── Projects / sessions ─────────────────────────────────────────────────
    val projects: List<CodeProject> = emptyList(),
    val sessions: Map<String, List<CodeSession>> = emptyMap(),
    val sessionDir: Map<String, String> = emptyMap(), // sessionID -> projectID

    // ── Live activity ───────── ("idle" | "busy" | "retry")
    val status: Map<String, String> = emptyMap(),

    // ── Transcript ──────────────────────────────────────────────────────────
    val messages: Map<String, List<CodeMessage>> = emptyMap(),
    val parts: Map<String, List<CodePart>> = emptyMap(),

    // ── Human-in-the-loop gates ─────────────────────────────────────────────
    val permissions: Map<String, CodePermission> = emptyMap(),
    val questions: Map<String, CodeQuestion> = emptyMap(),

    val todos: Map<String, List<CodeTodo>> = emptyMap(),

    // ── Models ──────────────────────────────────────────────────────────────
    val models: List<CodeModel> = emptyList(),
    val defaultModel: String = "deepseek/deepseek-v4-pro",
    val defaults: Map<String, String> = emptyMap(),

    val busySince: Map<String, Long> = emptyMap(),
    val loaded: Set<String> = emptySet(),

    val error: String? = null,

    val more: Map<String, Boolean> = emptyMap(),
    val totals: Map<String, Int> = emptyMap()
) {
    /**
     * Stricter than running: only "busy" and "retry" count, so a missing id or any other status
     * string is not busy here, though running would include the latter.
     */
    fun isBusy(id: String): Boolean {
        val s = status[id]
        return s == "busy" || s == "retry"
    }

    /** The most recent assistant message. */
    fun lastAssistant(id: String): CodeMessage? =
        messages[id]?.lastOrNull { it.role == "assistant" }

    /**
     * The first match wins if keys repeat; null when no model has this key.
     */
    fun model(key: String) = models.firstOrNull { it.key == key }

    /** Find a session by id across all projects. */
    fun session(id: String): CodeSession? {
        // Resolves through sessionDir first, so a session present in sessions but missing from
        // that index returns null.
        val dir = sessionDir[id] ?: return null
        // Only the owning project's list is searched; a duplicate id there yields its first entry.
        return sessions[dir]?.firstOrNull { it.id == id }
    }

    /** Sessions whose status is anything other than "idle". */
    val running: List<CodeSession>
        get() = status.filterValues { it != "idle" }.keys.mapNotNull { session(it) }
}
