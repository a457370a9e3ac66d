package global.tar.greatsage.data.code

/**
 * One pending permission request.
 */
data class CodePermission(
  val id: String,
  val sessionID: String,
  val permission: String,
  val patterns: List<String>,
  /** Tool call id the request belongs to. */
  val callID: String,
)
