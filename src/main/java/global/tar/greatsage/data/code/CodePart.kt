package global.tar.greatsage.data.code

import kotlinx.serialization.json.JsonObject

/**
 * One message part. Anything beyond the cached fields is left in [raw]
 * and read on demand through the accessors below.
 */
data class CodePart(
  val id: String,
  val messageID: String,
  val sessionID: String,
  /** Part type. */
  val type: String,
  /** Text body of the part. */
  val text: String,
  /**
   * Full part body. Use [state] / [input] / [output] / [error] for tool
   * parts; reading anything else off this map is allowed but you're on
   * your own for optionality.
   */
  val raw: JsonObject,
) {

  /**
   * Read from the part's top level rather than from `state`, unlike the other tool fields.
   */
  val tool: String get() = raw.str("tool")

  /**
   * Also top-level; this is the id a pending CodePermission names in its own callID.
   */
  val callID: String get() = raw.str("callID")

  /** Pulled from `state.title` for tool parts. May be empty. */
  val title: String get() = state?.str("title").orEmpty()

  /** Pulled from `state.status` for tool parts. May be empty. */
  val status: String get() = state?.str("status").orEmpty()

  /** Tool input from `state.input`, if it is an object. */
  val input: JsonObject? get() = (state?.get("input") as? JsonObject)

  /** Tool output from `state.output`. May be empty. */
  val output: String get() = state?.str("output").orEmpty()

  /** Tool error from `state.error`. May be empty. */
  val error: String get() = state?.str("error").orEmpty()

  /** Free-form metadata blob from `state.metadata`, if it is an object. */
  val metadata: JsonObject? get() = (state?.get("metadata") as? JsonObject)

  /** Tool start time (best-effort; 0 if missing). */
  val start: Long get() = time?.long("start") ?: 0L

  /** Tool end time (best-effort; 0 if missing). */
  val end: Long get() = time?.long("end") ?: 0L

  /**
   * Null when `state` is absent or not an object, so every state-backed accessor above falls back
   * to empty text, null or 0.
   */
  val state: JsonObject? get() = raw["state"] as? JsonObject

  // `time` sits on the part itself or, for tool parts, inside `state`.
  private val time: JsonObject? get() =
    (raw["time"] as? JsonObject) ?: state?.get("time")?.let { it as? JsonObject }
}
