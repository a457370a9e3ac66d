package global.tar.greatsage.data.code

/** Engine list together with the state of the current or last job. */
data class EngineStatus(
    val engines: List<EngineRow>,
    val busy: Int,
    val auto: Boolean,
    val checkedAt: Long,
    val jobRunning: Boolean,
    /** Whether the last job succeeded, or null when unknown. */
    val jobOk: Boolean?,
    val jobLog: String,
)
