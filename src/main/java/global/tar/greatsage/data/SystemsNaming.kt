package global.tar.greatsage.data

/**
 * A quest's project names together with the repos they are served from. Either list
 * may be empty.
 */
data class SystemsNaming(
    val questId: Long,
    val projects: List<String> = emptyList(),
    val repos: List<SystemsRepo> = emptyList(),
)
