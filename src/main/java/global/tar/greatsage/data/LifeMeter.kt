package global.tar.greatsage.data

/** An earning bar: month-to-date amount against an optional target, with its source. */
data class LifeMeter(
    val targetUsd: Double? = null,
    val mtdUsd: Double? = null,
    val source: String = "omitted",
)
