package global.tar.greatsage.data.code

/** One project with its git and session state. */
data class CodeProject(
  val name: String,
  val path: String,
  val branch: String,
  val dirty: Int,
  val lastCommit: String,
  val lastCommitAt: Long,
  val remote: String,
  /** Who started this project. */
  val owner: String = "",
  /** Time of last activity. */
  val lastActive: Long = 0,
  /** Session count for this project. */
  val sessions: Int = 0,
  /** Handoff attached to the project, if any. */
  val handoff: CodeHandoff? = null,
  /** Whether this project is laptop-canonical. */
  val laptop: Boolean = false,
)
