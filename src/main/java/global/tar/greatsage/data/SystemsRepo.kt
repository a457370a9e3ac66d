package global.tar.greatsage.data

/**
 * One repo's metadata: where it lives, its branch and working-tree state, its last
 * commit and activity, and how it is labelled and coloured.
 */
data class SystemsRepo(
    val name: String,
    val owner: String = "",
    val path: String = "",
    val branch: String = "",
    val dirty: Int = 0,                 // uncommitted changes
    val lastCommit: String = "",
    val lastCommitAt: Long = 0,
    val lastActive: Long = 0,
    val sessions: Int = 0,
    val stack: String = "unknown",
    val monogram: String = "",
    val colour: String = "#8A8F98",     // neutral grey when no colour is given
    val orgLabel: String = "",
    val firstParty: Boolean = false,
)
