/*
 * Stand-in for the app backend's endpoints. Every path works as a resource store (Store.kt):
 *   GET    /a/b          list of collection /a/b: {"items":[...], "b":[...], "count":n}
 *   GET    /a/b/{id}     one item
 *   POST   /a/b          create an item from the JSON (or form) body and the query parameters
 *   POST   /a/b/{id}/act apply an action (complete, checkin, uncheck, ...) to the item
 *   PUT|PATCH /a/b/{id}  update (or create) the item
 *   DELETE /a/b/{id}     delete the item
 * and the endpoints whose callers read computed answers (sleep, flashcards, tasks, habits,
 * health, dashboard, device token, app version, model and update files) compute them from what
 * the store holds. Replies marked "stand-in" would need a language model, speech synthesis or
 * transcription on the real backend; here they are plain text built from the request.
 */
package stubs.server

import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Routes {
    private val handlers = mutableListOf<Triple<String, Regex, (Req, MatchResult) -> Res>>()

    fun on(method: String, pattern: String, h: (Req, MatchResult) -> Res) {
        handlers += Triple(method, Regex("^" + pattern.replace("{}", "([^/]+)") + "$"), h)
    }

    fun handle(req: Req): Res {
        for ((method, re, h) in handlers) {
            if (method != req.method) continue
            val m = re.matchEntire(req.path) ?: continue
            return h(req, m)
        }
        return generic(req)
    }

    // ---- JSON helpers ----

    fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        // A null value leaves the key out: the app's parsers read a missing key as absent, while
        // several of them throw on an explicit JSON null (jsonObject on JsonNull).
        is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { (k, x) -> k.toString() to toJson(x) })
        is Iterable<*> -> JsonArray(v.map { toJson(it) })
        else -> JsonPrimitive(v.toString())
    }

    fun json(status: Int, v: Any?): Res =
        Res(status, "application/json; charset=utf-8", toJson(v).toString().toByteArray())

    fun ok(v: Any?): Res = json(200, v)

    fun notFound(what: String) = json(404, mapOf("error" to "not found: $what"))

    fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
    fun JsonObject.num(k: String): Double? = str(k)?.toDoubleOrNull()
    fun JsonObject.int(k: String): Int? = num(k)?.toInt()
    fun JsonObject.arr(k: String): List<JsonElement> = (this[k] as? JsonArray) ?: emptyList()
    fun JsonObject.with(vararg kv: Pair<String, Any?>): JsonObject =
        JsonObject(LinkedHashMap(this).apply { kv.forEach { (k, v) -> put(k, toJson(v)) } })

    fun itemDate(o: JsonObject): LocalDate? =
        o.str("date")?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    fun withinDays(o: JsonObject, days: Int): Boolean =
        itemDate(o)?.let { !it.isBefore(LocalDate.now().minusDays((days - 1).toLong())) } ?: false

    fun isToday(o: JsonObject) = o.str("date")?.take(10) == Store.today()

    /** The list answer: the items under "items" and under the collection's own name. */
    fun listOf(col: String, items: List<JsonObject>, extra: Map<String, Any?> = emptyMap()): Res {
        val name = col.substringAfterLast('/')
        val camel = name.split('-', '_').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")
        return ok(linkedMapOf<String, Any?>("items" to items, name to items).apply {
            if (camel != name) put(camel, items)
            put("count", items.size)
            put("total", items.size)
            putAll(extra)
        })
    }

    // ---- generic resource store ----

    private fun generic(req: Req): Res {
        val path = req.path
        val parent = path.substringBeforeLast('/', "")
        val last = path.substringAfterLast('/')
        val fields = Store.fields(req)
        when (req.method) {
            "GET" -> {
                if (!Store.has(path)) Store.get(parent, last)?.let { return ok(it) }
                return listOf(path, Store.list(path))
            }
            "POST" -> {
                val grand = parent.substringBeforeLast('/', "")
                val id = parent.substringAfterLast('/')
                if (grand.isNotEmpty()) {
                    Store.get(grand, id)?.let { return ok(act(grand, id, last, fields)) }
                    // An action on an item that is not there (e.g. /tasks/7/complete).
                    if (!Store.has(path) && (Store.has(grand) || id.all { it.isDigit() }) && last.all { it.isLetter() || it == '-' })
                        return notFound("$grand/$id")
                }
                if (!Store.has(path)) Store.update(parent, last, fields)?.let { return ok(it.with("ok" to true)) }
                return ok(Store.create(path, fields).with("ok" to true, "success" to true))
            }
            "PUT", "PATCH" -> {
                val item = Store.update(parent, last, fields) ?: Store.put(parent, last, fields)
                return ok(item.with("ok" to true))
            }
            "DELETE" -> {
                val gone = Store.delete(parent, last) ?: return if (Store.has(path)) {
                    ok(mapOf("ok" to true, "deleted" to Store.clear(path)))
                } else notFound(path)
                return ok(mapOf("ok" to true, "deleted" to 1, "id" to gone["id"]))
            }
        }
        return json(405, mapOf("error" to "method ${req.method}"))
    }

    /** POST /col/{id}/{action}: what the action means for the stored item. */
    private fun act(col: String, id: String, action: String, fields: JsonObject): JsonObject {
        val item = Store.get(col, id)!!
        val now = Store.now()
        val patch = LinkedHashMap<String, JsonElement>(fields)
        when (action) {
            "complete", "done", "finish" -> {
                patch["status"] = JsonPrimitive("completed"); patch["completed"] = JsonPrimitive(true)
                patch["done"] = JsonPrimitive(true); patch["completedAt"] = JsonPrimitive(now)
            }
            "checkin" -> patch["checkins"] = JsonArray(item.arr("checkins") + JsonPrimitive(Store.today()))
            "uncheck" -> {
                val c = item.arr("checkins").toMutableList()
                val i = c.indexOfLast { (it as? JsonPrimitive)?.content == Store.today() }
                if (i >= 0) c.removeAt(i)
                patch["checkins"] = JsonArray(c)
            }
            "advance" -> {
                val p = (item.int("progress") ?: 0) + 1
                patch["progress"] = JsonPrimitive(p)
                item.int("target")?.let { if (p >= it) patch["status"] = JsonPrimitive("completed") }
            }
            "sync" -> { patch["synced"] = JsonPrimitive(true); patch["syncedAt"] = JsonPrimitive(now) }
            else -> {
                val state = if (action.endsWith("e")) action + "d" else action + "ed"
                patch["status"] = JsonPrimitive(state); patch["${action}At"] = JsonPrimitive(now)
            }
        }
        val updated = Store.update(col, id, patch)!!
        return decorate(col, updated).with("ok" to true, "success" to true)
    }

    /** Computed fields of items that have them. */
    private fun decorate(col: String, o: JsonObject): JsonObject = when (col) {
        "/habits" -> habit(o)
        else -> o
    }

    // ---- sleep ----

    private fun minutes(bed: String?, wake: String?): Int? {
        // The sleep tile's queue sends both as instants (2026-01-02T23:10:00Z).
        val bi = bed?.let { runCatching { java.time.Instant.parse(it) }.getOrNull() }
        val wi = wake?.let { runCatching { java.time.Instant.parse(it) }.getOrNull() }
        if (bi != null && wi != null) return ChronoUnit.MINUTES.between(bi, wi).toInt()
        // The log sheets send local date-times with seconds (2026-01-01T23:00:12.5, ISO_LOCAL_DATE_TIME).
        val bl = bed?.let { runCatching { java.time.LocalDateTime.parse(it) }.getOrNull() }
        val wl = wake?.let { runCatching { java.time.LocalDateTime.parse(it) }.getOrNull() }
        if (bl != null && wl != null) return ChronoUnit.MINUTES.between(bl, wl).toInt()
        val b = bed?.let { runCatching { LocalTime.parse(it.takeLast(5)) }.getOrNull() } ?: return null
        val w = wake?.let { runCatching { LocalTime.parse(it.takeLast(5)) }.getOrNull() } ?: return null
        val m = ChronoUnit.MINUTES.between(b, w).toInt()
        return if (m < 0) m + 24 * 60 else m
    }

    fun sleepItem(o: JsonObject): JsonObject =
        if (o["durationMin"] != null) o else minutes(o.str("bedtime"), o.str("wakeTime"))?.let { o.with("durationMin" to it) } ?: o

    // ---- habits ----

    private fun habit(o: JsonObject): JsonObject {
        val days = o.arr("checkins").mapNotNull { (it as? JsonPrimitive)?.content?.let { d -> runCatching { LocalDate.parse(d) }.getOrNull() } }
        val target = o.int("targetCount") ?: 1
        val perDay = days.groupingBy { it }.eachCount()
        val doneDays = perDay.filterValues { it >= target }.keys
        val today = LocalDate.now()
        var streak = 0
        var d = if (today in doneDays) today else today.minusDays(1)
        while (d in doneDays) { streak++; d = d.minusDays(1) }
        var longest = 0
        var run = 0
        var prev: LocalDate? = null
        for (day in doneDays.sorted()) {
            run = if (prev != null && prev.plusDays(1) == day) run + 1 else 1
            longest = maxOf(longest, run); prev = day
        }
        return o.with(
            "targetCount" to target,
            "todayCount" to (perDay[today] ?: 0),
            "todayDone" to ((perDay[today] ?: 0) >= target),
            "currentStreak" to streak,
            "longestStreak" to longest,
        )
    }

    // ---- health ----

    fun sum(items: List<JsonObject>, k: String) = items.sumOf { it.num(k) ?: 0.0 }

    private fun healthToday(): Map<String, Any?> {
        val meals = Store.list("/health/meals").filter(::isToday)
        val water = Store.list("/health/water").filter(::isToday)
        val targets = Store.list("/health/targets").lastOrNull()
        val m = linkedMapOf<String, Any?>(
            "date" to Store.today(),
            "meals" to meals,
            "workouts" to Store.list("/health/workouts").filter(::isToday),
            "weight" to Store.list("/health/weight").lastOrNull(),
            // The meal plan the day follows: the last one stored (name and items, each with its
            // meal type, template name and macros), none while none is.
            "mealPlan" to Store.list("/health/meal-plans").lastOrNull(),
            "calories" to sum(meals, "calories").toInt(),
            "protein" to sum(meals, "protein"),
            "carbs" to sum(meals, "carbs"),
            "fat" to sum(meals, "fat"),
            "waterMl" to sum(water, "amountMl").toInt(),
        )
        targets?.forEach { (k, v) -> if (k.endsWith("Target") || k.endsWith("TargetMl")) m[k] = v }
        return m
    }

    // ---- flashcards (Leitner boxes: a card's box sets the days until it is due again) ----

    private val intervals = intArrayOf(0, 1, 2, 4, 8, 16, 32)

    private fun cardDue(c: JsonObject): Boolean =
        c.str("dueDate")?.let { !LocalDate.parse(it).isAfter(LocalDate.now()) } ?: false

    private fun isNew(c: JsonObject) = c.str("reviewedAt") == null

    private fun reviewStreak(): Int {
        val days = Store.list("/flashcards/reviews").mapNotNull(::itemDate).toSet()
        var d = if (LocalDate.now() in days) LocalDate.now() else LocalDate.now().minusDays(1)
        var n = 0
        while (d in days) { n++; d = d.minusDays(1) }
        return n
    }

    // ---- device token ----

    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    /** A token of the JWT form the app checks (three parts, exp claim); stand-in signature. */
    fun mint(subject: String, device: String?, claims: Map<String, Any?> = emptyMap()): String {
        val exp = System.currentTimeMillis() / 1000 + 180L * 24 * 3600
        val payload = toJson(mapOf("sub" to subject, "device" to device, "exp" to exp) + claims).toString()
        val token = b64("""{"alg":"none","typ":"JWT"}""") + "." + b64(payload) + "." + b64(UUID.randomUUID().toString())
        Store.create("/auth/devices", toJson(mapOf("token" to token, "sub" to subject, "device" to device, "exp" to exp)) as JsonObject)
        return token
    }

    // ---- files (models, app updates) ----

    private fun file(kind: String, name: String): File? =
        File(File(StubServer.files, kind), name).takeIf { it.isFile && !name.contains("..") }

    private fun send(f: File) = Res(200, "application/octet-stream", ByteArray(0)).apply { file = f }

    private fun sha256(f: File): String =
        MessageDigest.getInstance("SHA-256").let { md ->
            f.inputStream().use { input ->
                val buf = ByteArray(128 * 1024)
                while (true) { val n = input.read(buf); if (n < 0) break; md.update(buf, 0, n) }
            }
            md.digest().joinToString("") { "%02x".format(it) }
        }

    init {
        on("GET", "/sleep") { _, _ ->
            val history = Store.list("/sleep").map(::sleepItem)
            ok(mapOf("history" to history, "last" to history.lastOrNull(), "count" to history.size))
        }
        on("POST", "/sleep") { req, _ -> ok(sleepItem(Store.create("/sleep", Store.fields(req))).with("ok" to true)) }

        on("POST", "/tasks/quick") { req, _ ->
            val f = Store.fields(req)
            val title = f.str("title") ?: f.str("text") ?: f.str("content") ?: ""
            if (title.isBlank()) return@on json(400, mapOf("error" to "title required"))
            ok(Store.create("/tasks", f.with("title" to title, "status" to (f.str("status") ?: "active"),
                "priority" to (f.str("priority") ?: "medium"), "recurrence" to (f.str("recurrence") ?: "none"))).with("ok" to true))
        }

        // The chosen language model and provider; the catalogue is what /llm/models holds.
        on("GET", "/llm/models") { _, _ ->
            val chosen = Store.get("/llm", "choice")
            listOf("/llm/models", Store.list("/llm/models"), mapOf("model" to chosen?.str("model"), "provider" to chosen?.str("provider")))
        }
        for (key in listOf("model", "provider")) on("POST", "/llm/$key") { req, _ ->
            val value = Store.fields(req).str(key) ?: return@on json(400, mapOf("error" to "$key required"))
            val chosen = Store.get("/llm", "choice") ?: JsonObject(emptyMap())
            ok(Store.put("/llm", "choice", chosen.with(key to value)).with("ok" to true))
        }
        // Lists whose callers read them under "entries".
        for (col in listOf("/feedback", "/blackbox")) on("GET", col) { _, _ -> listOf(col, Store.list(col), mapOf("entries" to Store.list(col))) }
        // A person of the black box: the entries that name them (in their people list, which the real
        // backend fills with a language model, or as a word of their text), how many of those were
        // negative, and when they were last named. The classification, phrases, patterns and summary
        // would need a language model and are left out; a name no entry holds is not found.
        on("GET", "/blackbox/people/{}") { _, m ->
            val name = java.net.URLDecoder.decode(m.groupValues[1], "UTF-8")
            val word = Regex("\\b" + Regex.escape(name) + "\\b", RegexOption.IGNORE_CASE)
            val named = Store.list("/blackbox").filter { e ->
                e.arr("people").any { (it as? JsonPrimitive)?.content.equals(name, ignoreCase = true) } || word.containsMatchIn(e.str("content") ?: "")
            }
            if (named.isEmpty()) return@on notFound("person $name")
            ok(mapOf("person" to mapOf(
                "id" to name.lowercase(), "name" to name, "appearanceCount" to named.size,
                "negativeAppearanceCount" to named.count { it.str("emotionValence") == "negative" },
                "lastSeen" to named.mapNotNull { it.str("createdAt") }.maxOrNull(),
            )))
        }
        on("GET", "/habits") { _, _ -> listOf("/habits", Store.list("/habits").map(::habit)) }
        on("GET", "/habits/{}") { _, m ->
            Store.get("/habits", m.groupValues[1])?.let { ok(habit(it)) } ?: notFound("habit")
        }

        on("POST", "/health/water") { req, _ ->
            val f = Store.fields(req)
            val ml = f.int("amountMl") ?: f.int("ml") ?: f.int("amount")
                ?: return@on json(400, mapOf("error" to "amountMl required"))
            Store.create("/health/water", f.with("amountMl" to ml))
            val today = Store.list("/health/water").filter(::isToday)
            ok(mapOf("ok" to true, "amountMl" to ml, "waterMl" to sum(today, "amountMl").toInt(), "totalMl" to sum(today, "amountMl").toInt()))
        }
        on("GET", "/health/water") { _, _ ->
            val today = Store.list("/health/water").filter(::isToday)
            val total = sum(today, "amountMl").toInt()
            listOf("/health/water", today, mapOf("waterMl" to total, "totalMl" to total, "date" to Store.today()))
        }
        on("GET", "/health/weight") { req, _ ->
            val days = req.query["days"]?.toIntOrNull() ?: 30
            listOf("/health/weight", Store.list("/health/weight").filter { withinDays(it, days) }.sortedBy { it.str("date") },
                mapOf("entries" to Store.list("/health/weight").filter { withinDays(it, days) }.sortedBy { it.str("date") }))
        }
        // A meal logged in words (the meal log bar, a plan meal, a plate scan's items): kept in
        // /health/meals, which /health/today, /health/history and /health/insights read, its text
        // as the description; the meal type and macros are the ones sent (the real backend works
        // out what is missing from the text with a language model; not sent here).
        on("POST", "/health/meal-text") { req, _ ->
            val f = Store.fields(req)
            val text = f.str("text")?.takeIf { it.isNotBlank() } ?: return@on json(400, mapOf("error" to "text required"))
            ok(Store.create("/health/meals", f.with("description" to text)).with("ok" to true, "success" to true))
        }
        on("GET", "/health/today") { _, _ -> ok(healthToday()) }
        on("GET", "/health/history") { req, _ ->
            val days = req.query["days"]?.toIntOrNull() ?: 7
            val meals = Store.list("/health/meals")
            val water = Store.list("/health/water")
            val out = (days - 1 downTo 0).map { back ->
                val d = LocalDate.now().minusDays(back.toLong()).toString()
                val dm = meals.filter { it.str("date")?.take(10) == d }
                mapOf("date" to d, "calories" to sum(dm, "calories").toInt(), "protein" to sum(dm, "protein"),
                    "carbs" to sum(dm, "carbs"), "fat" to sum(dm, "fat"),
                    "waterMl" to sum(water.filter { it.str("date")?.take(10) == d }, "amountMl").toInt())
            }
            ok(mapOf("days" to out))
        }
        // A range's insights (the nutrition record): each of the last `days` days' totals from
        // /health/meals and /health/water, their averages over the days with meals, the targets
        // /health/targets holds, the days within a tenth of the calorie target and those that
        // reached the protein target, the run of days with meals up to today (or yesterday), the
        // calories by meal type and the five meals logged most often.
        on("GET", "/health/insights") { req, _ ->
            val days = (req.query["days"]?.toIntOrNull() ?: 7).coerceAtLeast(1)
            val all = Store.list("/health/meals")
            val meals = all.filter { withinDays(it, days) }
            val water = Store.list("/health/water").filter { withinDays(it, days) }
            val t = Store.list("/health/targets").lastOrNull()
            val targets = mapOf("calories" to t?.num("calorieTarget"), "protein" to t?.num("proteinTarget"),
                "carbs" to t?.num("carbsTarget"), "fat" to t?.num("fatTarget"), "waterMl" to t?.num("waterTargetMl"))
            val out = (days - 1 downTo 0).map { back ->
                val d = LocalDate.now().minusDays(back.toLong()).toString()
                val dm = meals.filter { it.str("date")?.take(10) == d }
                mapOf("date" to d, "calories" to sum(dm, "calories").toInt(), "protein" to sum(dm, "protein"),
                    "carbs" to sum(dm, "carbs"), "fat" to sum(dm, "fat"), "meals" to dm.size,
                    "waterMl" to sum(water.filter { it.str("date")?.take(10) == d }, "amountMl").toInt())
            }
            val logged = out.filter { it["meals"] != 0 }
            fun avg(k: String) = if (logged.isEmpty()) 0.0 else logged.sumOf { (it[k] as Number).toDouble() } / logged.size
            val calTarget = targets["calories"] ?: 0.0
            val proteinTarget = targets["protein"] ?: 0.0
            val mealDays = all.mapNotNull(::itemDate).toSet()
            var d = if (LocalDate.now() in mealDays) LocalDate.now() else LocalDate.now().minusDays(1)
            var streak = 0
            while (d in mealDays) { streak++; d = d.minusDays(1) }
            val type = { m: JsonObject -> m.str("mealType") ?: "snack" }
            ok(mapOf(
                "range" to days, "targets" to targets, "days" to out,
                "avg" to listOf("calories", "protein", "carbs", "fat", "waterMl").associateWith { avg(it) },
                "daysLogged" to logged.size,
                "daysOnTarget" to logged.count { calTarget > 0 && (it["calories"] as Int) / calTarget in 0.9..1.1 },
                "daysProtein" to logged.count { proteinTarget > 0 && it["protein"] as Double >= proteinTarget },
                "streak" to streak,
                "byType" to meals.groupBy(type).map { (k, v) -> mapOf("mealType" to k, "calories" to sum(v, "calories").toInt()) }
                    .sortedByDescending { it["calories"] as Int },
                "top" to meals.groupBy { (it.str("description") ?: "Meal").lowercase() }.values
                    .sortedByDescending { it.size }.take(5).map { v ->
                        mapOf("description" to v.last().str("description"), "count" to v.size,
                            "avgCalories" to sum(v, "calories") / v.size, "protein" to sum(v, "protein") / v.size,
                            "carbs" to sum(v, "carbs") / v.size, "fat" to sum(v, "fat") / v.size,
                            "mealType" to type(v.last()), "photoUrl" to v.lastOrNull { it.str("photoUrl") != null }?.str("photoUrl"))
                    },
            ))
        }

        // A meal template by name (any case), from /health/meal-templates, with its totals summed
        // from its ingredients; an unknown name is not found.
        on("GET", "/health/meal-template") { req, _ ->
            val name = req.query["name"] ?: return@on json(400, mapOf("error" to "name required"))
            val t = Store.list("/health/meal-templates").firstOrNull { it.str("name").equals(name, ignoreCase = true) }
                ?: return@on notFound("meal template $name")
            val parts = t.arr("ingredients").mapNotNull { it as? JsonObject }
            ok(t.with("totalCalories" to sum(parts, "calories").toInt(), "totalProtein" to sum(parts, "protein"),
                "totalCarbs" to sum(parts, "carbs"), "totalFat" to sum(parts, "fat")))
        }

        on("GET", "/dashboard") { _, _ ->
            val today = healthToday()
            ok(mapOf(
                "tasks" to Store.list("/tasks").filter { it.str("status") != "completed" },
                "events" to Store.list("/schedule").filter { (it.str("startDate") ?: it.str("date") ?: "") >= Store.today() },
                // The board reads today's workouts inside nutrition (DashboardViewModel: their types, minutes and calories).
                "nutrition" to today.filterKeys { it != "meals" && it != "weight" && it != "mealPlan" },
                "evolution" to Store.list("/evolution").lastOrNull(),
                "habits" to Store.list("/habits").map(::habit),
                "sleep" to Store.list("/sleep").lastOrNull()?.let(::sleepItem),
            ))
        }
        on("GET", "/dashboard/subtitle") { _, _ ->
            // stand-in: the real backend writes this line with a language model.
            val open = Store.list("/tasks").count { it.str("status") != "completed" }
            val habits = Store.list("/habits").map(::habit)
            ok(mapOf("subtitle" to "$open open tasks, ${habits.count { it.str("todayDone") == "true" }}/${habits.size} habits done today"))
        }

        on("POST", "/auth/device") { req, _ ->
            val old = req.token ?: return@on json(401, mapOf("error" to "no token"))
            val sub = Store.list("/auth/devices").firstOrNull { it.str("token") == old }?.str("sub") ?: "device"
            ok(mapOf("token" to mint(sub, Store.fields(req).str("device"))))
        }

        on("GET", "/flashcards") { _, _ ->
            val cards = Store.list("/flashcards/cards")
            val decks = Store.list("/flashcards/decks").map { d ->
                val dc = cards.filter { it.str("deck") == d.str("slug") }
                d.with("cards" to dc.size, "due" to dc.count(::cardDue), "fresh" to dc.count(::isNew),
                    "known" to dc.count { (it.int("box") ?: 0) >= 5 })
            }
            ok(mapOf(
                "decks" to decks,
                "due" to cards.count(::cardDue),
                "fresh" to cards.count(::isNew),
                "today" to Store.list("/flashcards/reviews").count(::isToday),
                "streak" to reviewStreak(),
                "making" to Store.list("/flashcards/making"),
            ))
        }
        on("GET", "/flashcards/sitting") { req, _ ->
            val limit = req.query["limit"]?.toIntOrNull() ?: 14
            val deck = req.query["deck"]
            val all = req.query["all"] == "1"
            val titles = Store.list("/flashcards/decks").associate { it.str("slug") to it.str("title") }
            val cards = Store.list("/flashcards/cards")
                .filter { deck == null || it.str("deck") == deck }
                .filter { all || cardDue(it) || isNew(it) }
                .sortedBy { if (isNew(it)) 1 else 0 }
                .take(limit)
                .map { it.with("deckTitle" to titles[it.str("deck")], "box" to (it.int("box") ?: 0), "isNew" to isNew(it)) }
            ok(mapOf("cards" to cards))
        }
        on("POST", "/flashcards/review") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val card = Store.get("/flashcards/cards", id) ?: return@on notFound("card $id")
            val box = card.int("box") ?: 0
            val next = when (f.str("grade")) {
                "again", "wrong", "no" -> 1
                "hard" -> maxOf(1, box)
                "easy" -> minOf(box + 2, intervals.size - 1)
                else -> minOf(box + 1, intervals.size - 1)
            }
            Store.create("/flashcards/reviews", JsonObject(f - "id").with("card" to id))
            val updated = Store.update("/flashcards/cards", id, mapOf(
                "box" to JsonPrimitive(next), "reviewedAt" to JsonPrimitive(Store.now()),
                "dueDate" to JsonPrimitive(LocalDate.now().plusDays(intervals[next].toLong()).toString())))!!
            ok(mapOf("ok" to true, "box" to next, "dueDate" to updated.str("dueDate")))
        }
        on("POST", "/flashcards/make") { req, _ ->
            val f = Store.fields(req)
            val slug = f.str("slug") ?: return@on json(400, mapOf("error" to "slug required"))
            val book = Store.list("/library/books").firstOrNull { it.str("slug") == slug }
            if (book == null) {
                Store.put("/flashcards/making", slug, toJson(mapOf("slug" to slug, "title" to slug,
                    "line" to "stand-in server", "error" to "No such book")) as JsonObject)
                return@on ok(mapOf("ok" to true, "slug" to slug))
            }
            if (f.str("replace") == "true") Store.list("/flashcards/cards").filter { it.str("deck") == slug }
                .forEach { Store.delete("/flashcards/cards", it.str("id")!!) }
            // stand-in: the deck is made at once, a card a page (its title on the front, its text on the back), and the
            // finished making leaves nothing under /flashcards/making.
            Store.delete("/flashcards/making", slug)
            if (Store.list("/flashcards/decks").none { it.str("slug") == slug }) Store.put("/flashcards/decks", slug,
                toJson(mapOf("slug" to slug, "title" to book.str("title"), "author" to book.str("author"))) as JsonObject)
            book.arr("pages").forEachIndexed { i, p ->
                val page = p as JsonObject
                Store.create("/flashcards/cards", toJson(mapOf("deck" to slug, "front" to page.str("title"),
                    "back" to page.str("body"), "kind" to "page", "page" to i + 1)) as JsonObject)
            }
            ok(mapOf("ok" to true, "slug" to slug))
        }

        on("POST", "/app/releases") { req, _ -> ok(Store.create("/app/releases", Store.fields(req))) }
        on("GET", "/app/version") { _, _ ->
            val rel = Store.list("/app/releases").maxByOrNull { it.int("versionCode") ?: 0 }
                ?: return@on notFound("release")
            val apk = file("updates", rel.str("file") ?: "") ?: return@on notFound("release file")
            val patches = (rel["patches"] as? JsonObject)?.mapNotNull { (from, name) ->
                file("updates", (name as JsonPrimitive).content)?.let {
                    from to mapOf("url" to "https://updates.example/files/${it.name}", "sizeBytes" to it.length(), "sha256" to sha256(it))
                }
            }?.toMap() ?: emptyMap()
            ok(rel.with("url" to "https://updates.example/files/${apk.name}", "sizeBytes" to apk.length(),
                "sha256" to sha256(apk), "patches" to patches))
        }
        Money.register()
        Life.register()
        Music.register()
        // Before Voice: its GET /meetings/{} would take /meetings/events.
        Meetings.register()
        Voice.register()
        Worry.register()
        Lantern.register()
        Mast.register()
        Study.register()
        Account.register()
        Walk.register()
        Code.register()
        Forge.register()
        Gallery.register()
        Icarus.register()
        Cool.register()
        Pledges.register()
        Shopping.register()
        Quests.register()
        Reliquary.register()
        Tribunal.register()
        Analytics.register()
        Snowball.register()
        Permissive.register()
        Contracts.register()
        Engine.register()
        Workout.register()
        on("GET", "/files/{}") { _, m -> file("updates", m.groupValues[1])?.let { send(it) } ?: notFound("file") }
        on("GET", "/models/{}") { _, m -> file("models", m.groupValues[1])?.let { send(it) } ?: notFound("model") }
    }
}
