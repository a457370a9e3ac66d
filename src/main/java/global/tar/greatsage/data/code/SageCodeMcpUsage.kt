package global.tar.greatsage.data.code

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * The code room's MCP and usage calls, used by CodeRoomComponents' MCP section and usage sheet, on
 * SageCode's own request and engine paths. A failed call is reported through SageCode.fail, as the
 * other actions do.
 */

private fun JsonObject.obj(key: String): JsonObject = this[key] as? JsonObject ?: JsonObject(emptyMap())

private fun JsonObject.objs(key: String): List<JsonObject> =
    (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()

/**
 * The MCP servers of [engine] ("oc", "cc"): GET `/code/<engine>/mcp`, an object keyed by server
 * name whose values carry status, error (the detail) and builtin. An unreachable engine lists none.
 */
suspend fun SageCode.listMcp(engine: String): List<CodeMcp> = try {
    val servers = call("GET", oc("/mcp", null, engine)) as? JsonObject ?: JsonObject(emptyMap())
    servers.map { (name, value) ->
        val o = value as? JsonObject ?: JsonObject(emptyMap())
        CodeMcp(name, o.str("status"), o.str("error"), o.bool("builtin") ?: false)
    }
} catch (e: Throwable) {
    fail(e)
    emptyList()
}

/** Adds a local MCP server to [engine]: POST `/code/<engine>/mcp` with its name and command words. */
suspend fun SageCode.addMcp(engine: String, name: String, command: String) {
    val words = command.split(Regex("\\s+")).filter { it.isNotEmpty() }
    val body = JsonObject(mapOf(
        "name" to JsonPrimitive(name),
        "config" to JsonObject(mapOf(
            "type" to JsonPrimitive("local"),
            "command" to JsonArray(words.map { JsonPrimitive(it) }),
        )),
    ))
    try {
        call("POST", oc("/mcp", null, engine), body)
    } catch (e: Throwable) {
        fail(e)
    }
}

/** Removes MCP server [name] from [engine]: DELETE `/code/<engine>/mcp/<name>`. */
suspend fun SageCode.removeMcp(engine: String, name: String) {
    try {
        call("DELETE", oc("/mcp/${enc(name)}", null, engine))
    } catch (e: Throwable) {
        fail(e)
    }
}

private fun total(o: JsonObject) = UsageTotal(
    o.dbl("opencode") ?: 0.0, o.dbl("claude") ?: 0.0, o.long("tokens") ?: 0L,
    o.long("tokOpencode") ?: 0L, o.long("tokClaude") ?: 0L,
)

private fun row(o: JsonObject) = UsageRow(
    o.str("name"), o.str("engine"), o.dbl("cost") ?: 0.0, o.long("tokens") ?: 0L, (o.long("sessions") ?: 0L).toInt(),
)

/**
 * The spend and token usage: GET `/code/usage`, with today/week/month totals, the token mix, the
 * daily rows, the per-model and per-project rows and the plan limits. Null when it cannot be read.
 */
suspend fun SageCode.fetchUsage(): CodeUsage? = try {
    val o = call("GET", "/code/usage") as? JsonObject
    o?.let {
        val kinds = it.obj("kinds")
        CodeUsage(
            today = total(it.obj("today")),
            week = total(it.obj("week")),
            month = total(it.obj("month")),
            kinds = TokenKinds(
                kinds.long("input") ?: 0L, kinds.long("output") ?: 0L, kinds.long("reasoning") ?: 0L,
                kinds.long("cacheRead") ?: 0L, kinds.long("cacheWrite") ?: 0L,
            ),
            days = it.objs("days").map { d ->
                UsageDay(
                    d.str("date"), d.dbl("opencode") ?: 0.0, d.dbl("claude") ?: 0.0, d.long("tokens") ?: 0L,
                    d.long("tokOpencode") ?: 0L, d.long("tokClaude") ?: 0L,
                )
            },
            models = it.objs("models").map(::row),
            projects = it.objs("projects").map(::row),
            plan = it.objs("plan").map { p ->
                PlanLimit(p.str("kind"), p.str("status"), p.dbl("utilization"), p.long("resetsAt"), p.long("at") ?: 0L)
            },
        )
    }
} catch (e: Throwable) {
    fail(e)
    null
}
