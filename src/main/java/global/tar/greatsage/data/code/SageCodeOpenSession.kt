package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * 拉起会话全部上下文：消息 + 逐条 part + 待办 + 权限 + 问询 + 状态
 *
 * 待办 / 权限 / 问询 / 状态各端点已 `runCatching` 兜底
 */
internal suspend fun SageCode.openSession(id: String, dir: String, replace: Boolean) {
    try {
        // Stored before any request, so the directory entry stays even if a later call throws.
        _state.update { it.copy(sessionDir = it.sessionDir + (id to dir)) }
        if (_state.value.session(id) == null) {
            val h = ses(id, "/session/$id", dir)
            call("GET", h)?.let { upsertSession(parseSession(it.jsonObject, dir)) }
        }
        // 未加载过的会话先回填本地快照
        if (id !in _state.value.loaded) restoreCached(id)
        // 首屏分页（`?page&limit`）：响应可带 total / hasMore
        val h = ses(id, "/session/$id/message?page=1&limit=40", dir)
        val msg = call("GET", h)
        // The body is treated as paged only when it has a "page" key, and messages then come from
        // "messages". Otherwise the body itself is used, and a non-array body gives an empty list.
        val page = (msg as? JsonObject)?.takeIf { it["page"] != null }
        val arr = (page?.get("messages") ?: msg) as? JsonArray ?: JsonArray(emptyList())
        // A missing or non-boolean hasMore counts as false. A null total leaves the stored total
        // unchanged.
        val more = ((msg as? JsonObject)?.get("hasMore") as? JsonPrimitive)?.booleanOrNull == true
        val total = ((msg as? JsonObject)?.get("total") as? JsonPrimitive)?.intOrNull
        // 刚拉到的本页写进快照
        remember(id, arr)
        val msgs = ArrayList<CodeMessage>()
        val grouped = LinkedHashMap<String, List<CodePart>>()
        for (el in arr) {
            // Entries without an "info" object are skipped entirely, adding neither a message nor
            // parts.
            val o = el as? JsonObject ?: continue
            val m = parseMessage(o["info"] as? JsonObject ?: continue)
            msgs.add(m)
            val mid = m.id
            // `parts` 字段随消息一起返回
            val parts = o["parts"] as? JsonArray
            // A message without "parts" still maps to an empty list, which on replace clears its
            // stored parts.
            grouped[mid] = if (parts != null) {
                buildList { for (p in parts) (p as? JsonObject)?.let { parsePart(it) }?.let { add(it) } }
            } else emptyList()
        }
        val todos = runCatching { call("GET", ses(id, "/session/$id/todo", dir))?.jsonArray }.getOrNull()
            ?.let { arr -> buildList { for (t in arr) (t as? JsonObject)?.let { add(CodeTodo(str(it, "content"), str(it, "status"), str(it, "priority"))) } } }
            .orEmpty()
        val perms = runCatching { call("GET", ses(id, "/permission", dir))?.jsonArray }.getOrNull()
        // Only the first matching permission is kept. If none matches or the request fails, the
        // session's stored permission is removed below.
        val permission = perms?.filterIsInstance<JsonObject>()?.firstOrNull { str(it, "sessionID") == id }?.let { parsePermission(it) }
        val quests = runCatching { call("GET", ses(id, "/question", dir))?.jsonArray }.getOrNull()
        val question = quests?.filterIsInstance<JsonObject>()?.firstOrNull { str(it, "sessionID") == id }?.let { parseQuestion(it) }
        // 会话当前状态
        val status = runCatching { call("GET", ses(id, "/session/status", dir))?.jsonObject }.getOrNull()

        _state.update {
            // Only message ids on this page get new part entries; parts of other messages are
            // kept.
            it.copy(
                messages = it.messages + (id to if (replace) msgs.sortedWith(byTime) else mergeSnapshot(it.messages[id].orEmpty(), msgs)),
                // 非 replace 时与已有 part 合并而非整体替换
                parts = it.parts + (if (replace) grouped else grouped.mapValues { (k, v) -> mergeParts(it.parts[k].orEmpty(), v) }),
                todos = it.todos + (id to todos),
                permissions = if (permission != null) it.permissions + (id to permission) else it.permissions - id,
                questions = if (question != null) it.questions + (id to question) else it.questions - id,
                loaded = it.loaded + id,
                more = it.more + (id to more),
                totals = if (total != null) it.totals + (id to total) else it.totals,
            )
        }
        // With no status entry for this session, one without a type (str reads it as ""), or a
        // failed request, the status falls back to "idle".
        setStatus(id, (status?.get(id) as? JsonObject)?.let { str(it, "type") }?.ifBlank { null } ?: "idle")
    } catch (e: Exception) {
        // State changes made before the exception are not rolled back.
        fail(e)
    }
}
