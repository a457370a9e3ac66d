@file:JvmName("CodeStoreReads")

package global.tar.greatsage.data.code

import kotlinx.serialization.json.JsonObject

/*
 * The Kotlin face of the code store's helpers. Their bodies live in CodeStoreKt (the file facade of
 * the code store); Kotlin reaches Java statics only through a qualifier, so the engine files of this
 * package call them through these, in both the call forms they use: `str(o, "k")` and `o.str("k")`.
 */

/** A missing key, a non-primitive value and an empty string all read as "". */
internal fun str(o: JsonObject, key: String): String = CodeStoreKt.str(o, key)

@JvmName("strOf")
internal fun JsonObject.str(key: String): String = CodeStoreKt.str(this, key)

/** Missing keys and non-primitive values give null. */
internal fun bool(o: JsonObject, key: String): Boolean? = CodeStoreKt.bool(o, key)

@JvmName("boolOf")
internal fun JsonObject.bool(key: String): Boolean? = CodeStoreKt.bool(this, key)

internal fun dbl(o: JsonObject, key: String): Double? = CodeStoreKt.dbl(o, key)

@JvmName("dblOf")
internal fun JsonObject.dbl(key: String): Double? = CodeStoreKt.dbl(this, key)

/** The value as a long, falling back to a truncated double. */
internal fun long(o: JsonObject, key: String): Long? = CodeStoreKt.long_(o, key)

@JvmName("longOf")
internal fun JsonObject.long(key: String): Long? = CodeStoreKt.long_(this, key)

@JvmName("long_Of")
internal fun JsonObject.long_(key: String): Long? = CodeStoreKt.long_(this, key)

/** The engine a session id belongs to, from its prefix ("oc" when none matches). */
internal fun engineOf(sessionId: String): String = CodeStoreKt.engineOf(sessionId)

/** The agent name an engine runs a mode as. */
internal fun agentFor(engine: String, mode: String): String = CodeStoreKt.agentFor(engine, mode)

/** The runtime a provider's models run on. */
internal fun runtimeOfProvider(providerID: String): String = CodeStoreKt.runtimeOfProvider(providerID)

/** Messages ordered by creation time, then by id. */
internal val byTime: Comparator<CodeMessage> get() = CodeStoreKt.getByTime()

internal fun mergeParts(local: List<CodePart>, fetched: List<CodePart>): List<CodePart> =
    CodeStoreKt.mergeParts(local, fetched)

internal fun mergeSnapshot(local: List<CodeMessage>, fetched: List<CodeMessage>): List<CodeMessage> =
    CodeStoreKt.mergeSnapshot(local, fetched)
