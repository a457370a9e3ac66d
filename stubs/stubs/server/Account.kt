/*
 * Stand-in for the backend's account endpoints: linked e-mail addresses with one-time codes
 * (/auth/emails...), device pairing (/auth/pair/approve), Google sign-in exchange, the schedule
 * (/schedule, and its quick add /schedule/quick) and the call log (/system/call/log).
 * STAND-IN: no mail is sent; the one-time code is printed on the server's standard output, where
 * the person running it reads it. Google sign-in is not checked: the exchange mints a device token
 * for the e-mail its code names (the device's Google account, auth.standin.GoogleSignInStandIn).
 */
package stubs.server

import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Account {
    private val random = SecureRandom()

    private fun emails() = Store.list("/auth/emails").filter { it.str("verified") == "true" }.mapNotNull { it.str("email") }

    fun register() {
        Routes.on("GET", "/auth/emails") { _, _ -> ok(mapOf("emails" to emails())) }
        Routes.on("GET", "/auth/emails/{}") { _, _ -> ok(mapOf("emails" to emails())) }
        Routes.on("DELETE", "/auth/emails/{}") { _, m ->
            Store.delete("/auth/emails", m.groupValues[1].lowercase()) ?: return@on Routes.notFound("email")
            ok(mapOf("success" to true, "emails" to emails()))
        }
        Routes.on("POST", "/auth/emails/send-otp") { req, _ ->
            val email = Store.fields(req).str("email")?.trim()?.lowercase()
            if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return@on json(400, mapOf("success" to false, "error" to "Invalid email"))
            val code = "%06d".format(random.nextInt(1_000_000))
            val old = Store.get("/auth/emails", email)
            Store.put("/auth/emails", email, JsonObject(mapOf("email" to JsonPrimitive(email), "code" to JsonPrimitive(code),
                "sentAt" to JsonPrimitive(Store.now()), "verified" to JsonPrimitive(old?.str("verified") == "true"))))
            println("stub backend: one-time code for $email is $code")
            ok(mapOf("success" to true))
        }
        Routes.on("POST", "/auth/emails/verify") { req, _ ->
            val f = Store.fields(req)
            val email = f.str("email")?.trim()?.lowercase() ?: ""
            val entry = Store.get("/auth/emails", email)
            val fresh = entry?.str("sentAt")?.let { Duration.between(Instant.parse(it), Instant.now()).toMinutes() < 10 } ?: false
            if (entry == null || !fresh || entry.str("code") != f.str("code")?.trim()) {
                return@on json(400, mapOf("success" to false, "error" to "Wrong or expired code"))
            }
            Store.update("/auth/emails", email, mapOf("verified" to JsonPrimitive(true), "code" to kotlinx.serialization.json.JsonNull))
            ok(mapOf("success" to true, "emails" to emails()))
        }

        // stand-in: the Google code is not checked; the account is named after it, and its address (the email claim
        // the app keeps as the signed-in user's) is the one the sign-in stand-in's code names after a ":".
        Routes.on("POST", "/auth/google/exchange") { req, _ ->
            val f = Store.fields(req)
            val code = f.str("code")?.ifBlank { null } ?: return@on json(400, mapOf("error" to "code required"))
            val sub = "google-" + Integer.toHexString(code.hashCode())
            val email = code.substringAfter(':', "").takeIf { '@' in it }
            ok(mapOf("token" to Routes.mint(sub, f.str("device"), mapOf("global_role" to "citizen", "email" to email))))
        }

        Routes.on("POST", "/auth/pair/approve") { req, _ ->
            val id = Store.fields(req).str("id")?.trim()?.ifEmpty { null } ?: return@on json(400, mapOf("ok" to false, "error" to "id required"))
            ok(Store.put("/auth/pair", id, JsonObject(mapOf("status" to JsonPrimitive("approved"), "approvedAt" to JsonPrimitive(Store.now()),
                "approvedBy" to JsonPrimitive(req.token ?: "")))).with("ok" to true))
        }

        // Secret requests: listed while pending; a saved value is kept and never sent back.
        Routes.on("GET", "/code/secrets") { _, _ ->
            ok(mapOf("requests" to Store.list("/code/secrets").filter { (it.str("status") ?: "pending") == "pending" }
                .map { JsonObject(it - "value") }))
        }
        Routes.on("POST", "/code/secrets/{}") { req, m ->
            val id = m.groupValues[1]
            val ask = Store.get("/code/secrets", id) ?: return@on json(404, mapOf("error" to "No such request"))
            val value = Store.fields(req).str("value")?.ifEmpty { null } ?: return@on json(400, mapOf("error" to "value required"))
            Store.update("/code/secrets", id, mapOf("value" to JsonPrimitive(value), "status" to JsonPrimitive("saved"), "savedAt" to JsonPrimitive(Store.now())))
            ok(mapOf("ok" to true, "destination" to ask.str("destination")))
        }

        // The add sheet sends a local date-time; the backend keeps it as ISO with the device zone's offset, the form the
        // dashboard's TodayCard reads (ZonedDateTime.parse); the other readers take its date and HH:mm prefix.
        fun zoned(s: String?): String? = runCatching {
            LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }.getOrDefault(s)

        Routes.on("GET", "/schedule") { _, _ ->
            val events = Store.list("/schedule").sortedBy { it.str("startDate") ?: it.str("date") }
            Routes.listOf("/schedule", events, mapOf("events" to events))
        }

        // A quick add (the schedule page's add sheet: title, startDate, type) joins the schedule's events.
        Routes.on("POST", "/schedule/quick") { req, _ ->
            val f = Store.fields(req)
            val title = f.str("title") ?: ""
            if (title.isBlank()) return@on json(400, mapOf("error" to "title required"))
            ok(Store.create("/schedule", f.with("type" to (f.str("type") ?: "event"), "recurrence" to (f.str("recurrence") ?: "none"),
                "status" to (f.str("status") ?: "upcoming"), "startDate" to zoned(f.str("startDate")))).with("ok" to true))
        }

        // A call counts for the active call quest, if one is stored, once it was connected: the app sends
        // connectedAt as epoch milliseconds, 0 for a call that never connected.
        Routes.on("POST", "/system/call/log") { req, _ ->
            val f = Store.fields(req)
            val call = Store.create("/system/call/log", f)
            val connected = f.str("connectedAt")?.toLongOrNull()?.takeIf { it > 0 }
            val quest = Store.list("/system/quests").firstOrNull { Quests.params(it).str("kind") == "call" && it.str("status") != "completed" }
            if (connected == null || quest == null) return@on ok(mapOf("ok" to true, "id" to call.str("id"), "counted" to false))
            val xp = Quests.complete(quest.str("id")!!).first?.int("awardedXp") ?: 0
            ok(mapOf("ok" to true, "id" to call.str("id"), "counted" to true, "questId" to quest.str("id")!!.toLongOrNull(), "awardedXp" to xp))
        }
    }
}
