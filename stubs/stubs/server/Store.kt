/*
 * Stand-in for the app backend's storage: an in-memory store of JSON objects, grouped in
 * collections named by request path (the host is not part of the key: the app's hosts are one
 * backend under several names, e.g. /health/water on backend.example and api.tasktracker.example).
 * seed.json beside this file may hold starting items: { "<collection path>": [ {...}, ... ] }.
 */
package stubs.server

import java.io.File
import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

object Store {
    private val collections = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
    private var seq = 0L

    init {
        seed()
    }

    /** Empties the store and loads seed.json again. */
    @Synchronized
    fun reset() {
        collections.clear()
        seq = 0L
        seed()
    }

    private fun seed() {
        val f = File(StubServer.dir, "seed.json")
        if (!f.isFile) return
        val root = parseObject(f.readText()) ?: return
        root.forEach { (col, items) -> items.jsonArray.forEach { create(col, it.jsonObject) } }
    }

    fun parseObject(text: String): JsonObject? =
        try { Json.parseToJsonElement(text) as? JsonObject } catch (e: Exception) { null }

    fun parse(text: String): JsonElement? =
        try { Json.parseToJsonElement(text) } catch (e: Exception) { null }

    /**
     * The fields a request sends: its JSON object body, or its form body, plus the query
     * parameters (the token is not a field).
     */
    fun fields(req: Req): JsonObject {
        val out = LinkedHashMap<String, JsonElement>()
        req.query.filterKeys { it != "token" }.forEach { (k, v) -> out[k] = JsonPrimitive(v) }
        val type = req.headers["content-type"] ?: ""
        if (type.contains("x-www-form-urlencoded")) {
            StubServer.parseQuery(req.text).forEach { (k, v) -> out[k] = JsonPrimitive(v) }
        } else if (req.body.isNotEmpty()) {
            when (val body = parse(req.text)) {
                is JsonObject -> out.putAll(body)
                is JsonArray -> out["items"] = body
                else -> if (!type.contains("json") && type.startsWith("text")) out["text"] = JsonPrimitive(req.text)
            }
        }
        return JsonObject(out)
    }

    fun now(): String = Instant.now().toString()
    fun today(): String = LocalDate.now().toString()

    @Synchronized
    fun list(col: String): List<JsonObject> = collections[col]?.values?.toList() ?: emptyList()

    @Synchronized
    fun has(col: String): Boolean = collections[col]?.isNotEmpty() == true

    @Synchronized
    fun get(col: String, id: String): JsonObject? = collections[col]?.get(id)

    /** Adds an item; it keeps a given id, or gets the next number, and a createdAt time. */
    @Synchronized
    fun create(col: String, obj: JsonObject): JsonObject {
        val m = LinkedHashMap(obj)
        val given = (m["id"] as? JsonPrimitive)?.content
        if (given == null) m["id"] = JsonPrimitive(++seq) else given.toLongOrNull()?.let { if (it > seq) seq = it }
        if ("createdAt" !in m) m["createdAt"] = JsonPrimitive(now())
        if ("date" !in m) m["date"] = JsonPrimitive(today())
        val item = JsonObject(m)
        collections.getOrPut(col) { LinkedHashMap() }[(m["id"] as JsonPrimitive).content] = item
        return item
    }

    /** Stores obj under id, replacing what was there. */
    @Synchronized
    fun put(col: String, id: String, obj: JsonObject): JsonObject {
        val m = LinkedHashMap(obj)
        m["id"] = id.toLongOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(id)
        m["updatedAt"] = JsonPrimitive(now())
        val item = JsonObject(m)
        collections.getOrPut(col) { LinkedHashMap() }[id] = item
        return item
    }

    /** Merges the fields into an existing item; null when there is none. */
    @Synchronized
    fun update(col: String, id: String, patch: Map<String, JsonElement>): JsonObject? {
        val old = collections[col]?.get(id) ?: return null
        val m = LinkedHashMap(old)
        m.putAll(patch.filterKeys { it != "id" })
        m["updatedAt"] = JsonPrimitive(now())
        val item = JsonObject(m)
        collections[col]!![id] = item
        return item
    }

    @Synchronized
    fun delete(col: String, id: String): JsonObject? = collections[col]?.remove(id)

    /** The size of what the store holds, as JSON text (the engine report's database size). */
    @Synchronized
    fun bytes(): Long = collections.values.sumOf { c -> c.values.sumOf { it.toString().length.toLong() } }

    @Synchronized
    fun clear(col: String): Int = collections.remove(col)?.size ?: 0
}
